// Stand-in for Bukkit's JavaPlugin, not the real API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin
{
  public void onEnable() {}

  public void onDisable() {}

  public PluginCommand getCommand(String name)
  {
    return Bukkit.getServer().getPluginCommand(name);
  }
}
