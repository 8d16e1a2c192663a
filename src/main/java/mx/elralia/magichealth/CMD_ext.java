/*
 * Handles the ext command for players, putting out fire on the sender or, with a second
 * permission, on another online player named by the first argument. onCommand tests in order: own
 * permission with no arguments, missing own permission, then the other-player permission. Every
 * path returns true, so the server never shows the command's usage text.
 */
package mx.elralia.magichealth;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_ext implements CommandExecutor
{
  /**
   * The plugin instance is accepted but not stored.
   */
  public CMD_ext(Main instance) {}
  
  private String Rprefix = ChatColor.AQUA + "[MagicHealth]";
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if (sender instanceof Player)
    {
      Player player = (Player)sender;
      // Only the label ext, in any case, is handled; any other label falls through to the final
      // return true without a message.
      if (label.equalsIgnoreCase("ext"))
      {
        if (player.hasPermission("magic.ext") && args.length == 0)
        {
          // Zero fire ticks ends burning at once.
          player.setFireTicks(0);
          player.sendMessage(String.valueOf(this.Rprefix) + ChatColor.GOLD + "Te has extinguido el fuego.");
          return true;
        }
        if (!player.hasPermission("magic.ext"))
        {
          player.sendMessage("No tienes permiso para ejecutar ese comando.");
          return true;
        }
        // Reaching here means the sender has magic.ext and gave at least one argument, so args[0]
        // exists; later arguments are ignored.
        if (player.hasPermission("magic.ext.other"))
        {
          // Needs the full, exact player name; a partial name yields null.
          Player target = Bukkit.getPlayerExact(args[0]);
          if (target == null)
          {
            player.sendMessage(String.valueOf(this.Rprefix) + ChatColor.DARK_RED + args[0] + ChatColor.GOLD + " no esta conectado.");
            return true;
          }
          target.setFireTicks(0);
          target.sendMessage(String.valueOf(this.Rprefix) + ChatColor.DARK_BLUE + player.getDisplayName() + ChatColor.GREEN + " te a extinguido el fuego");
          player.sendMessage(String.valueOf(this.Rprefix) + ChatColor.GREEN + "Le has extinguido el fuego a " + ChatColor.DARK_GREEN + args[0]);
          return true;
        }
        if (!player.hasPermission("magic.ext.other"))
        {
          player.sendMessage(String.valueOf(this.Rprefix) + ChatColor.DARK_RED + "No tienes permiso para ejecutar ese comando.");
          return true;
        }
      }
    }
    // Console and other non-player senders get only this reply.
    if (!(sender instanceof Player)) {
      sender.sendMessage("Este comando solo lo puede hacer un jugador.");
    }
    return true;
  }
}
