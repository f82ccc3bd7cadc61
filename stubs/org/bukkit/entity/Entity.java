// Stand-in for the Bukkit API's entity: a thing at a place in a world that may ride a vehicle.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity
{
	Vehicle vehicle;
	private final EntityType type;
	private Location location;
	private String customName;

	public Entity(final EntityType type, final Location location)
	{
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType()
	{
		return type;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public Location getLocation()
	{
		return location.clone();
	}

	public String getCustomName()
	{
		return customName;
	}

	public void setCustomName(final String name)
	{
		customName = name;
	}

	public boolean isInsideVehicle()
	{
		return vehicle != null;
	}

	public Vehicle getVehicle()
	{
		return vehicle;
	}

	public void teleport(final Location target)
	{
		location = target.clone();
	}

	public void remove()
	{
		getWorld().entities.remove(this);
	}
}
