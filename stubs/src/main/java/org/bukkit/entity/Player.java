// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    public void sendRawMessage(String message) {
        sendMessage(message);
    }

    public void setOp(boolean op) {
        Path ops = Path.of("ops.txt");
        try {
            List<String> names = Files.readAllLines(ops);
            names.remove(name.toLowerCase());
            if (op) {
                names.add(name.toLowerCase());
            }
            Files.write(ops, names);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println(name + (op ? " is now op" : " is no longer op"));
    }

    /**
     * This only prints the mode and stores nothing, unlike Bukkit, where getGameMode returns it.
     */
    public void setGameMode(GameMode mode) {
        System.out.println(name + " is now in game mode " + mode.name());
    }
}
