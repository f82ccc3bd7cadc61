// Stand-in for the Bukkit API's location: a point in a world.
package org.bukkit;

/**
 * Carries no yaw or pitch, which Bukkit's Location also holds.
 */
public class Location
{
	private final World world;
	private double x;
	private double y;
	private double z;

	public Location(final World world, final double x, final double y, final double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld()
	{
		return world;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getZ()
	{
		return z;
	}

	public Location add(final double dx, final double dy, final double dz)
	{
		x += dx;
		y += dy;
		z += dz;
		return this;
	}

	@Override
	public Location clone()
	{
		return new Location(world, x, y, z);
	}
}
