/*
 * Bukkit plugin entry point that lets players named in plugins/Switcheroo/Switcheroo.txt switch
 * between being an operator in creative mode and a non-operator in survival mode, using the op-me
 * and legit commands. On enable it makes sure the list file exists and registers the join
 * listener. Command handling and the listener both check names through SwitcherooUtil.read, and
 * the ops.txt in the working directory is read as the record of who is currently an operator.
 */
package me.valravik.switcheroo;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Switcheroo extends JavaPlugin {
    public static Switcheroo plugin;
    public final Logger logger = Logger.getLogger("minecraft");
    
    //Listener and utility instances
    public final SwitcherooPlayerListener playerListener = new SwitcherooPlayerListener(this);
	public final SwitcherooUtil switchUtil = new SwitcherooUtil(this);
	 	
    //// Plugin standard things. ///
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
        logger.info(pdfFile.getName() + " is now disabled.");
	}

	public void onEnable() {
        PluginManager pm = this.getServer().getPluginManager();
        PluginDescriptionFile pdfFile = this.getDescription();
     
        logger.info(pdfFile.getName() + " version " + pdfFile.getVersion() + " is now enabled.");
         
		// File Creation
        switchUtil.createFile();
        
		// Register events
		pm.registerEvent(Event.Type.PLAYER_JOIN, this.playerListener, Event.Priority.Normal, this);  
	}

	//////////Commands
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Both paths are relative to the server's working directory, so opsList is the ops.txt
        // beside the server, read directly as a file.
        String switcherooPath = "plugins/Switcheroo/Switcheroo.txt";
        String opsList = "ops.txt";

		// Command names are compared ignoring case, so /OP-ME and /op-me both land here.
		if (cmd.getName().equalsIgnoreCase("op-me")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				// read compares names exactly, so entries in both lists must be lowercase to
				// match.
				String playerName = player.getName().toLowerCase();
				if (switchUtil.read(playerName, switcherooPath)) {
					// A name already in ops.txt counts as being op, so nothing changes; otherwise
					// the player is opped and put in creative.
					if (switchUtil.read(playerName, opsList)) {
						player.sendMessage(ChatColor.DARK_RED + "You already are OP type /legit to play legit");
					}
					else {
						player.sendMessage(ChatColor.GREEN + "You are now an OP");
						player.setOp(true);
						player.setGameMode(GameMode.CREATIVE);
					}
					return true;
				}
				player.sendMessage(ChatColor.RED + "You dont have permissions to be an OP");
				return true;
			} else {
				// Senders other than players, such as the console, only get a server log line.
				logger.info("You can only use this command ingame.");
				return true;
			}
		} 
		else	
			if (cmd.getName().equalsIgnoreCase("legit")) {
				if (sender instanceof Player) {
					Player player = (Player) sender;
					String playerName = player.getName().toLowerCase();
					// Only ops.txt is checked here, not the Switcheroo list, so any player found
					// in ops.txt can step down.
					if (!switchUtil.read(playerName, opsList)) {
						player.sendMessage(ChatColor.DARK_RED + "You are already playing Legitly. If you want to be an Op type /OP-ME");
						return true;
					}
					player.sendMessage(ChatColor.GREEN + "You are now playing Legit");
					player.setOp(false);
					player.setGameMode(GameMode.SURVIVAL);
					return true;
				} else {
					logger.info("You can only use this command ingame.");
					return true;
				}
			}
		// Returning false for other commands lets Bukkit show the command's usage text.
		return false; 
	}	
}
