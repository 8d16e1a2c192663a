/*
 * Tests the MagicHealth commands end to end by scripting text lines into StandInServer, which
 * loads the plug-in from target/classes, and comparing everything it prints. Most scripts start
 * with join lines that set each player's health, food, fire ticks and permissions. They then send
 * commands from a player or the console and end with list, which shows every player's resulting
 * state.
 */
package mx.elralia.magichealth;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

// Types lines into the stand-in server, which starts the plug-in from plugin.yml.
class MagicHealthTest
{
  /**
   * Runs a whole session before returning: the lines are joined into one reader, start returns at
   * end of input, and the captured output is split back into lines in printed order.
   */
  private static List<String> serve(String... lines) throws Exception
  {
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The same charset is used for writing and reading so that the § colour codes come through the
    // round trip unchanged.
    new StandInServer(new PrintStream(printed, true, StandardCharsets.UTF_8)).start(new File("target/classes"), new BufferedReader(new StringReader(String.join("\n", lines))));
    return printed.toString(StandardCharsets.UTF_8).lines().toList();
  }

  @Test
  void healHealsOneself() throws Exception
  {
    // join Ana 5 3 100 gives health 5 of a maximum of 20, food 3 and fire ticks 100. The list line
    // after /heal reads 20.0 20 0, so heal sets health to the maximum, sets food to 20 and clears
    // the fire.
    assertEquals(List.of("[Ana] §b[MagicHealth]§bTe has curado...", "Ana 20.0 20 0"), serve("join Ana 5 3 100 magic.heal", "Ana /heal", "list"));
  }

  @Test
  void healHealsAnother() throws Exception
  {
    // The target is typed as beto and still finds Beto because names are looked up lowercased,
    // while the reply echoes the name as typed. Ana keeps 5.0 3 100.
    assertEquals(List.of("[Beto] §b[MagicHealth]§9Ana§a Te a curado.", "[Ana] §b[MagicHealth]§aHas curado a §bbeto", "Ana 5.0 3 100", "Beto 20.0 20 0"), serve("join Ana 5 3 100 magic.heal magic.heal.other", "join Beto 4 2 80", "Ana /heal beto", "list"));
  }

  @Test
  void feedFeedsOneself() throws Exception
  {
    assertEquals(List.of("[Ana] §b[MagicHealth]§6Te has quitado el hambre.", "Ana 5.0 20 100"), serve("join Ana 5 3 100 magic.feed", "Ana /feed", "list"));
  }

  @Test
  void feedFeedsAnother() throws Exception
  {
    // Feed changes only the food level: Beto goes from 4 2 80 to 4.0 20 80.
    assertEquals(List.of("[Beto] §b[MagicHealth]§1Ana§a te a quitado el hambre", "[Ana] §b[MagicHealth]§aLe has quitado el hambre a §2Beto", "Ana 5.0 3 100", "Beto 4.0 20 80"), serve("join Ana 5 3 100 magic.feed magic.feed.other", "join Beto 4 2 80", "Ana /feed Beto", "list"));
  }

  @Test
  void extPutsOutOnesOwnFire() throws Exception
  {
    assertEquals(List.of("[Ana] §b[MagicHealth]§6Te has extinguido el fuego.", "Ana 5.0 3 0"), serve("join Ana 5 3 100 magic.ext", "Ana /ext", "list"));
  }

  @Test
  void extPutsOutAnothersFire() throws Exception
  {
    // Ext changes only the fire ticks: Beto goes from 4 2 80 to 4.0 2 0.
    assertEquals(List.of("[Beto] §b[MagicHealth]§1Ana§a te a extinguido el fuego", "[Ana] §b[MagicHealth]§aLe has extinguido el fuego a §2Beto", "Ana 5.0 3 100", "Beto 4.0 2 0"), serve("join Ana 5 3 100 magic.ext magic.ext.other", "join Beto 4 2 80", "Ana /ext Beto", "list"));
  }

  @Test
  void withoutTheCommandsPermissionNothingChanges() throws Exception
  {
    // Holding only the .other permissions does not allow the form without a name, and the three
    // commands word their refusals differently.
    assertEquals(List.of("[Ana] §4No tienes permiso para ejecutar ese comando.", "[Ana] No tienes permiso para ejecutar ese comando.", "[Ana] No tienes permiso para ejecutar ese comando.", "Ana 5.0 3 100"), serve("join Ana 5 3 100 magic.heal.other magic.feed.other magic.ext.other", "Ana /heal", "Ana /feed", "Ana /ext", "list"));
  }

  @Test
  void namingAnotherWithoutTheOtherPermissionIsRefused() throws Exception
  {
    String refused = "[Ana] §b[MagicHealth]§4No tienes permiso para ejecutar ese comando.";
    // Beto's unchanged 4.0 2 80 shows that the refusal comes before any change to the target.
    assertEquals(List.of("[Ana] §4No tienes permiso para ejecutar ese comando", refused, refused, "Ana 5.0 3 100", "Beto 4.0 2 80"), serve("join Ana 5 3 100 magic.heal magic.feed magic.ext", "join Beto 4 2 80", "Ana /heal Beto", "Ana /feed Beto", "Ana /ext Beto", "list"));
  }

  @Test
  void aNameNotOnlineChangesNothing() throws Exception
  {
    String offline = "[Ana] §b[MagicHealth]§4Nadie§6 no esta conectado.";
    assertEquals(List.of("[Ana] §b[MagicHealth]§9Nadie§c No esta en linea.", offline, offline, "Ana 5.0 3 100"), serve("join Ana 5 3 100 magic.heal magic.heal.other magic.feed magic.feed.other magic.ext magic.ext.other", "Ana /heal Nadie", "Ana /feed Nadie", "Ana /ext Nadie", "list"));
  }

  @Test
  void theConsoleIsRefused() throws Exception
  {
    String refused = "[console] Este comando solo lo puede hacer un jugador.";
    // The console is refused whether or not a name is given, even a name that never joined.
    assertEquals(List.of(refused, refused, refused), serve("/heal", "/feed Ana", "/ext"));
  }
}
