/*
 * Runs the Switcheroo plugin inside the stub Server and checks the list file it makes, its op-me
 * and legit commands, its join messages and its inventory handler, all through captured standard
 * output. Before each test, start() clears the files, builds a fresh Server, loads the plugin and
 * leaves "alice" as the only listed name. type() plays one line through Server.type and returns
 * only what that line printed.
 */
package me.valravik.switcheroo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInventoryEvent;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Test;

public class SwitcherooTest {
    private final Path list = Path.of("plugins/Switcheroo/Switcheroo.txt");
    private final Path ops = Path.of("ops.txt");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    private Switcheroo plugin;

    @Before
    public void start() throws Exception {
        // The file goes before its folder because a folder can only be deleted once it is empty.
        Files.deleteIfExists(list);
        Files.deleteIfExists(list.getParent());
        Files.deleteIfExists(ops);
        // Player.sendMessage and the console sender both print to System.out, so every message
        // lands in out.
        System.setOut(new PrintStream(out, true));
        server = new Server();
        plugin = (Switcheroo) server.load(getClass().getClassLoader());
        // This is written after load, so it replaces whatever file enabling made.
        Files.write(list, List.of("alice"));
    }

    private String type(String line) {
        // The reset keeps output from earlier lines out of the result.
        out.reset();
        server.type(line);
        return out.toString();
    }

    @Test
    public void enableMakesTheListOnFirstStartAndWhenOnlyItsFolderIsThere() throws Exception {
        // The first reload finds the folder but no file; the second finds neither, and the file
        // must appear both times.
        Files.delete(list);
        server.load(getClass().getClassLoader());
        assertTrue(Files.exists(list));
        Files.delete(list);
        Files.delete(list.getParent());
        server.load(getClass().getClassLoader());
        assertTrue(Files.exists(list));
    }

    @Test
    public void opMeMakesOnlyAListedPlayerOpInCreativeOnce() throws Exception {
        // bob is not listed; the prefix comes from Player.sendMessage, and RED prints as the
        // section sign plus its code.
        assertEquals("bob: " + ChatColor.RED + "You dont have permissions to be an OP\n", type("bob /op-me"));
        // Without a name the console sends the command, and the plugin must print nothing.
        assertEquals("", type("/op-me"));
        String said = type("alice /op-me");
        assertTrue(said.contains("You are now an OP"));
        assertTrue(said.contains("alice is now in game mode CREATIVE"));
        assertTrue(type("alice /op-me").contains("You already are OP"));
        // alice appears in ops.txt exactly once after both calls.
        assertEquals(List.of("alice"), Files.readAllLines(ops));
    }

    @Test
    public void legitTakesOpAwayOnlyFromAnOp() throws Exception {
        type("alice /op-me");
        String said = type("alice /legit");
        assertTrue(said.contains("You are now playing Legit"));
        assertTrue(said.contains("alice is now in game mode SURVIVAL"));
        assertEquals(List.of(), Files.readAllLines(ops));
        assertTrue(type("alice /legit").contains("You are already playing Legitly"));
    }

    @Test
    public void joinTellsListedPlayersTheirStateWhateverTheCaseOfTheirName() {
        // The list holds "alice", so this only passes if the name match ignores case.
        assertTrue(type("join Alice").contains("You are Legit"));
        type("Alice /op-me");
        assertTrue(type("join Alice").contains("You are an OP"));
        assertEquals("", type("join carol"));
    }

    @Test
    public void inventoryHandlerSendsTheInventoryTextRaw() {
        // Server.type only plays joins and commands, so the handler is called directly.
        plugin.playerListener.onPlayerInventory(new PlayerInventoryEvent(new Player("alice"), new Inventory() {
            public String toString() {
                return "dirt x3";
            }
        }));
        assertEquals("alice: dirt x3\n", out.toString());
    }
}
