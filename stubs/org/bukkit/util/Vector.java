// Stand-in for the Bukkit API's vector; the plug-in reads only its x.
package org.bukkit.util;

public class Vector
{
	private final double x;

	public Vector(final double x, final double y, final double z)
	{
		this.x = x;
	}

	public double getX()
	{
		return x;
	}
}
