// Stand-in for Bukkit's Player, not the real API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
{
  boolean hasPermission(String permission);

  String getDisplayName();

  double getMaxHealth();

  void setHealth(double health);

  void setFoodLevel(int foodLevel);

  void setFireTicks(int fireTicks);
}
