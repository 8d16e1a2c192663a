/*
 * Handles the feed command, which fills the hunger bar of the sending player or, given
 * magic.feed.other, of an online player named in the first argument. The checks run in a fixed
 * order so that args[0] is read only after a zero-argument call has already returned. Non-player
 * senders are refused, and every path reports success to the server.
 */
package mx.elralia.magichealth;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_feed implements CommandExecutor
{
  /**
   * The plugin instance is ignored; the executor keeps no state of its own.
   */
  public CMD_feed(Main instance) {}
  
  private String Rprefix = ChatColor.AQUA + "[MagicHealth]";
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if (sender instanceof Player)
    {
      Player player = (Player)sender;
      // A label other than feed does nothing and still returns true.
      if (label.equalsIgnoreCase("feed"))
      {
        if (player.hasPermission("magic.feed") && args.length == 0)
        {
          // 20 is the full food bar, so any current hunger is replaced.
          player.setFoodLevel(20);
          player.sendMessage(String.valueOf(this.Rprefix) + ChatColor.GOLD + "Te has quitado el hambre.");
          return true;
        }
        if (!player.hasPermission("magic.feed"))
        {
          player.sendMessage("No tienes permiso para ejecutar ese comando.");
          return true;
        }
        // Here the sender holds magic.feed and passed one or more arguments; only args[0] is used.
        if (player.hasPermission("magic.feed.other"))
        {
          Player target = Bukkit.getPlayerExact(args[0]);
          if (target == null)
          {
            // The name is echoed as typed, not the matched player's name.
            player.sendMessage(String.valueOf(this.Rprefix) + ChatColor.DARK_RED + args[0] + ChatColor.GOLD + " no esta conectado.");
            return true;
          }
          target.setFoodLevel(20);
          target.sendMessage(String.valueOf(this.Rprefix) + ChatColor.DARK_BLUE + player.getDisplayName() + ChatColor.GREEN + " te a quitado el hambre");
          // The confirmation also shows the typed argument rather than the target's display name.
          player.sendMessage(String.valueOf(this.Rprefix) + ChatColor.GREEN + "Le has quitado el hambre a " + ChatColor.DARK_GREEN + args[0]);
          return true;
        }
        if (!player.hasPermission("magic.feed.other"))
        {
          player.sendMessage(String.valueOf(this.Rprefix) + ChatColor.DARK_RED + "No tienes permiso para ejecutar ese comando.");
          return true;
        }
      }
    }
    if (!(sender instanceof Player)) {
      sender.sendMessage("Este comando solo lo puede hacer un jugador.");
    }
    return true;
  }
}
