// Stand-in for Bukkit's ChatColor, not the real API.
package org.bukkit;

public enum ChatColor
{
  DARK_BLUE('1'), DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c');

  private final char code;

  ChatColor(char code)
  {
    this.code = code;
  }

  // A colour prints as the section sign followed by its Minecraft colour code.
  public String toString()
  {
    return "\u00a7" + this.code;
  }
}
