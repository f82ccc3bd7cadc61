// Stand-in for the Bukkit API's minecart.
package org.bukkit.entity;

import org.bukkit.Location;

public class Minecart extends Vehicle
{
	public Minecart(final Location location)
	{
		super(EntityType.MINECART, location);
	}
}
