// Stand-in for WorldGuard's region: an id and the box of blocks between two corners.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.Vector;

/**
 * Concrete here; WorldGuard's ProtectedRegion is abstract, and its cuboid subclass takes corners.
 */
public class ProtectedRegion
{
	private final String id;
	private final Vector corner;
	private final Vector opposite;

	public ProtectedRegion(final String id, final Vector corner, final Vector opposite)
	{
		this.id = id;
		this.corner = corner;
		this.opposite = opposite;
	}

	public String getId()
	{
		return id;
	}

	public boolean contains(final Vector point)
	{
		return between(point.getX(), corner.getX(), opposite.getX()) && between(point.getY(), corner.getY(), opposite.getY())
				&& between(point.getZ(), corner.getZ(), opposite.getZ());
	}

	private static boolean between(final double value, final double a, final double b)
	{
		final double block = Math.floor(value);
		return block >= Math.min(a, b) && block <= Math.max(a, b);
	}
}
