/*
 * Cancels a player's right-click on a minecart while that player rides a vehicle custom-named
 * RollarCoaster.
 */
package com.dradara.rollarcoaster;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class OtherInteractEvent implements Listener
{
	//Cancels players from clicking seats
	@SuppressWarnings("deprecation")
	@EventHandler
	public static void EntityInteract(PlayerInteractEntityEvent e)
	{
		Player p = e.getPlayer();
		if(!p.isInsideVehicle()) return;
		if(e.getRightClicked().getType() != EntityType.MINECART) return;
		
		// getVehicle cannot be null after the isInsideVehicle check; calling equals on the literal
		// tolerates a null custom name.
		if("RollarCoaster".equals(p.getVehicle().getCustomName()))
	    {
	    	e.setCancelled(true);
	    	return;
	    }
	}
}
