// Stand-in for Bukkit's Bukkit, not the real API.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit
{
  private static Server server;

  public static Server getServer()
  {
    return Bukkit.server;
  }

  public static void setServer(Server server)
  {
    Bukkit.server = server;
  }

  // The online player with that whole name, case ignored, or null.
  public static Player getPlayerExact(String name)
  {
    return Bukkit.server.getPlayerExact(name);
  }
}
