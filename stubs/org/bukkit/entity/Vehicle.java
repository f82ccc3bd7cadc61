// Stand-in for the Bukkit API's vehicle: seats a passenger, and lets it go after telling the plug-ins.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.vehicle.VehicleExitEvent;

public class Vehicle extends Entity
{
	private Entity passenger;

	public Vehicle(final EntityType type, final Location location)
	{
		super(type, location);
	}

	public void setPassenger(final Entity entity)
	{
		passenger = entity;
		entity.vehicle = this;
	}

	public void eject()
	{
		if (passenger == null) { return; }
		Bukkit.getServer().getPluginManager().callEvent(new VehicleExitEvent(this, passenger));
		passenger.vehicle = null;
		passenger = null;
	}
}
