// Stand-in for Bukkit's Server, not the real API.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public interface Server
{
  Player getPlayerExact(String name);

  PluginCommand getPluginCommand(String name);
}
