/*
 * Plugin entry point that, on enable, stores itself in the static instance field and binds heal,
 * feed and ext to their executors.
 */
package mx.elralia.magichealth;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
  public static Main instance;
  
  public void onEnable()
  {
    instance = this;
    getCommand("heal").setExecutor(new CMD_heal(this));
    getCommand("feed").setExecutor(new CMD_feed(this));
    getCommand("ext").setExecutor(new CMD_ext(this));
  }
  
  public void onDisable() {}
}
