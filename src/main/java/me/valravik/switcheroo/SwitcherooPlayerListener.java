/*
 * Greets joining players who are on the Switcheroo list with a notice and their current state,
 * taken from whether their lowercased name appears in ops.txt. Players not on the list get no
 * message. It also sends the text form of an inventory back to the player on inventory events, and
 * does nothing on item drops.
 */
package me.valravik.switcheroo;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInventoryEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;

public class SwitcherooPlayerListener extends PlayerListener {
    public Switcheroo plugin;
    public final SwitcherooUtil switchUtil 
    	= new SwitcherooUtil(this.plugin);
    
    public SwitcherooPlayerListener(Switcheroo instance) {
        plugin = instance;
    }

    public void onPlayerJoin(PlayerJoinEvent event) {
    	String switcherooPath = "plugins/Switcheroo/Switcheroo.txt";
    	String opsList = "ops.txt";
    	// Both lists are matched against the lowercased name, as the commands do.
    	String playerName = event.getPlayer().getName().toLowerCase();
	    Player player = event.getPlayer();	

	    // The op or legit line is shown only after the list check passes, so unlisted players,
	    // even ops, see nothing.
	    if (this.switchUtil.read(playerName, switcherooPath)){
		    player.sendMessage(ChatColor.GRAY + "------Switcheroo is now Enabled.------");
		    player.sendMessage(ChatColor.GRAY + "You have permission to switch to be Op");

		    if (this.switchUtil.read(playerName, opsList))
		    {
		    	player.sendMessage(ChatColor.BLUE + "----------- You are an OP ------------");
		    }
		    else {
			    player.sendMessage(ChatColor.AQUA + "---------- You are Legit -------------");
		    }
        }
    }
    
    /**
     * Sends the inventory's toString text raw, with no colour or formatting added.
     */
    public void onPlayerInventory(PlayerInventoryEvent event) {
    	Player player = event.getPlayer();
    	String inv = event.getInventory().toString();
    	player.sendRawMessage(inv);
    }
    
    public void onPlayerDropItem(PlayerDropItemEvent event) {
    }

}
