// Stand-in for the Bukkit API's event of an entity leaving a vehicle.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Vehicle;

public class VehicleExitEvent
{
	private final Vehicle vehicle;
	private final Entity exited;

	public VehicleExitEvent(final Vehicle vehicle, final Entity exited)
	{
		this.vehicle = vehicle;
		this.exited = exited;
	}

	public Vehicle getVehicle()
	{
		return vehicle;
	}

	public Entity getExited()
	{
		return exited;
	}
}
