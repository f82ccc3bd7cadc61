/*
 * When anything leaves a minecart named "RollarCoaster", moves it to the cart's position and
 * removes the cart, so such a cart lasts only while it carries a rider.
 */
package com.dradara.rollarcoaster;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.vehicle.VehicleExitEvent;

@SuppressWarnings("deprecation")
public class Exit implements Listener
{
	
	@EventHandler
	public void VehicleExitEvent(final VehicleExitEvent e)
	{
		final Vehicle v = e.getVehicle();
		if (v.getType() == EntityType.MINECART)
		{
			if (v.getCustomName() == null) { return; }
			if (v.getCustomName().equals("RollarCoaster"))
			{
				// Teleporting comes before remove() because the cart's location is read here.
				e.getExited().teleport(v.getLocation());
				v.remove();
				return;
			}
			else
			{
				return;
			}
		}
		else
		{
			return;
		}
	}
}
