/*
 * Cancels any damage to a player who is riding a minecart with the custom name "RollarCoaster",
 * the name InteractEvent gives the carts it spawns; all other damage passes.
 */
package com.dradara.rollarcoaster;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageEvent implements Listener
{

	@EventHandler
	public static void EntityDamageEvent(final EntityDamageEvent e)
	{
		if (e.getEntityType() == EntityType.PLAYER)
		{
			if (e.getEntity().isInsideVehicle())
			{
				final Entity v = e.getEntity().getVehicle();
				if (v.getType() == EntityType.MINECART)
				{
					// Unnamed carts return here before equals() is called on a null name.
					if (v.getCustomName() == null) { return; }
					if (v.getCustomName().equals("RollarCoaster"))
					{
						e.setCancelled(true);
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
