// Stand-in for a Minecraft server running Bukkit, not the real host: it loads a plug-in from its
// plugin.yml, enables it, and takes lines from players and the console (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads one line at a time and acts on its first word: "join" adds a player built from the line's
 * fields, "list" prints every player, a word starting with a slash runs that command as the
 * console, and an online player's name followed by a slash word runs it as that player. Player and
 * command names are stored lowercased, so lookups ignore case.
 */
public class StandInServer implements Server
{
  private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
  private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
  private final PrintStream out;

  public StandInServer(PrintStream out)
  {
    this.out = out;
  }

  public static void main(String[] args) throws Exception
  {
    new StandInServer(System.out).start(new File(args[0]), new BufferedReader(new InputStreamReader(System.in)));
  }

  // Loads the plug-in (a jar or a folder of classes), enables it, serves the input, then disables it.
  public void start(File plugin, BufferedReader in) throws Exception
  {
    Bukkit.setServer(this);
    URLClassLoader loader = new URLClassLoader(new URL[] { plugin.toURI().toURL() }, getClass().getClassLoader());
    Map<String, Object> description;
    try (InputStream yml = loader.findResource("plugin.yml").openStream())
    {
      description = new Yaml().load(yml);
    }
    for (Object name : ((Map<?, ?>)description.get("commands")).keySet())
    {
      this.commands.put(name.toString().toLowerCase(Locale.ROOT), new PluginCommand());
    }
    JavaPlugin main = (JavaPlugin)loader.loadClass((String)description.get("main")).getConstructor().newInstance();
    main.onEnable();
    for (String line; (line = in.readLine()) != null;)
    {
      serve(line.trim().split("\\s+"));
    }
    main.onDisable();
  }

  private void serve(String[] words)
  {
    Player player = getPlayerExact(words[0]);
    if (words[0].equals("join") && words.length >= 5)
    {
      this.players.put(words[1].toLowerCase(Locale.ROOT), new OnlinePlayer(words));
    }
    else if (words[0].equals("list"))
    {
      this.players.values().forEach(this.out::println);
    }
    else if (words[0].startsWith("/"))
    {
      dispatch(message -> this.out.println("[console] " + message), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
    }
    else if (player != null && words.length > 1 && words[1].startsWith("/"))
    {
      dispatch(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
    }
  }

  private void dispatch(CommandSender sender, String label, String[] args)
  {
    PluginCommand command = getPluginCommand(label);
    if (command == null)
    {
      sender.sendMessage("Unknown command: /" + label);
      return;
    }
    command.execute(sender, label, args);
  }

  public Player getPlayerExact(String name)
  {
    return this.players.get(name.toLowerCase(Locale.ROOT));
  }

  public PluginCommand getPluginCommand(String name)
  {
    return this.commands.get(name.toLowerCase(Locale.ROOT));
  }

  private class OnlinePlayer implements Player
  {
    private final String name;
    private double health;
    private final double maxHealth;
    private int foodLevel;
    private int fireTicks;
    private final List<String> permissions;

    // From a line "join NAME HEALTH[/MAX] FOOD FIRETICKS [PERMISSION ...]", MAX 20 if not given.
    OnlinePlayer(String[] words)
    {
      String[] health = (words[2] + "/20").split("/");
      this.name = words[1];
      this.health = Double.parseDouble(health[0]);
      this.maxHealth = Double.parseDouble(health[1]);
      this.foodLevel = Integer.parseInt(words[3]);
      this.fireTicks = Integer.parseInt(words[4]);
      this.permissions = Arrays.asList(words).subList(5, words.length);
    }

    public void sendMessage(String message)
    {
      StandInServer.this.out.println("[" + this.name + "] " + message);
    }

    public boolean hasPermission(String permission)
    {
      return this.permissions.contains(permission);
    }

    public String getDisplayName()
    {
      return this.name;
    }

    public double getMaxHealth()
    {
      return this.maxHealth;
    }

    // As the host does, refuses health above the maximum.
    public void setHealth(double health)
    {
      // Only health above the maximum throws here; Bukkit's setHealth also throws for health below
      // zero, which this stub lets through.
      if (health > this.maxHealth)
      {
        throw new IllegalArgumentException("Health must be at most " + this.maxHealth);
      }
      this.health = health;
    }

    public void setFoodLevel(int foodLevel)
    {
      this.foodLevel = foodLevel;
    }

    public void setFireTicks(int fireTicks)
    {
      this.fireTicks = fireTicks;
    }

    // As list prints it: NAME HEALTH FOOD FIRETICKS.
    public String toString()
    {
      return this.name + " " + this.health + " " + this.foodLevel + " " + this.fireTicks;
    }
  }
}
