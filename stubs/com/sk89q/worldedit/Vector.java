// Stand-in for WorldEdit's vector: a point in a world.
package com.sk89q.worldedit;

public class Vector
{
	private final double x;
	private final double y;
	private final double z;

	public Vector(final double x, final double y, final double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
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
}
