// Stand-in for the Bukkit server: loads the jars in plugins/, then plays lines typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface; this class instead loads plugins itself and plays typed lines
 * as joins or commands.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final CommandSender console = System.out::println;

    public Server() throws IOException {
        new File("plugins").mkdir();
        new File("ops.txt").createNewFile();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.type(line);
        }
        server.plugins.forEach(JavaPlugin::onDisable);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void type(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join") && words.length == 2) {
            PlayerJoinEvent event = new PlayerJoinEvent(new Player(words[1]));
            pluginManager.getListeners(Event.Type.PLAYER_JOIN).forEach(listener -> listener.onPlayerJoin(event));
            return;
        }
        int at = words[0].startsWith("/") ? 0 : 1;
        CommandSender sender = at == 0 ? console : new Player(words[0]);
        String label = words.length > at && words[at].startsWith("/") ? words[at].substring(1) : "";
        String[] args = Arrays.copyOfRange(words, Math.min(at + 1, words.length), words.length);
        for (JavaPlugin plugin : plugins) {
            for (var command : plugin.getDescription().getCommands().entrySet()) {
                // Only the command names from plugin.yml are matched; their aliases are ignored,
                // unlike Bukkit.
                if (command.getKey().equalsIgnoreCase(label)) {
                    if (!plugin.onCommand(sender, new Command(command.getKey()), label, args)) {
                        sender.sendMessage(String.valueOf(command.getValue().get("usage")));
                    }
                    return;
                }
            }
        }
        sender.sendMessage("Unknown command");
    }
}
