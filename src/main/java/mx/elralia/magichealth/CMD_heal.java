/*
 * Handles the heal command, restoring full health, clearing fire and filling hunger for the sender
 * or, with magic.heal.other, for an online player named in the first argument. Permission checks
 * run in order so args[0] is read only when arguments exist. Unlike the other commands, an offline
 * target does not return at once but falls through to a later permission check.
 */
package mx.elralia.magichealth;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_heal implements CommandExecutor
{
  public CMD_heal(Main instance) {}
  
  private String Rprefix = ChatColor.AQUA + "[MagicHealth]";
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if (sender instanceof Player)
    {
      Player player = (Player)sender;
      if (label.equalsIgnoreCase("heal"))
      {
        if (player.hasPermission("magic.heal") && args.length == 0)
        {
          // Health is set to the player's own maximum, so a raised maximum is honoured.
          player.setHealth(player.getMaxHealth());
          player.setFireTicks(0);
          player.setFoodLevel(20);
          player.sendMessage(String.valueOf(this.Rprefix) + ChatColor.AQUA + "Te has curado...");
          return true;
        }
        if (!player.hasPermission("magic.heal"))
        {
          player.sendMessage(ChatColor.DARK_RED + "No tienes permiso para ejecutar ese comando.");
          return true;
        }
        // With magic.heal and at least one argument present, args[0] is safe to read; extra
        // arguments are ignored.
        if (player.hasPermission("magic.heal.other"))
        {
          Player target = Bukkit.getPlayerExact(args[0]);
          // A match exists only for an online player whose name equals args[0] exactly.
          if (target != null)
          {
            target.setHealth(target.getMaxHealth());
            target.setFireTicks(0);
            target.setFoodLevel(20);
            target.sendMessage(String.valueOf(this.Rprefix) + ChatColor.BLUE + player.getDisplayName() + ChatColor.GREEN + " Te a curado.");
            player.sendMessage(String.valueOf(this.Rprefix) + ChatColor.GREEN + "Has curado a " + ChatColor.AQUA + args[0]);
            return true;
          }
          // No return here: because the sender holds magic.heal.other, the next check is false and
          // control reaches the final return true.
          player.sendMessage(String.valueOf(this.Rprefix) + ChatColor.BLUE + args[0] + ChatColor.RED + " No esta en linea.");
        }
        if (!player.hasPermission("magic.heal.other"))
        {
          player.sendMessage(ChatColor.DARK_RED + "No tienes permiso para ejecutar ese comando");
          return true;
        }
      }
    }
    // Console or other non-player senders get only this refusal.
    if (!(sender instanceof Player)) {
      sender.sendMessage("Este comando solo lo puede hacer un jugador.");
    }
    return true;
  }
}
