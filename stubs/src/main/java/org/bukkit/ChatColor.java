// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Bukkit defines more colors than these six.
     */
    DARK_RED('4'), GREEN('a'), RED('c'), GRAY('7'), BLUE('9'), AQUA('b');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public String toString() {
        return "\u00a7" + code;
    }
}
