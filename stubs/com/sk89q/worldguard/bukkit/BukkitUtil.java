// Stand-in for WorldGuard's conversion of a Bukkit location into a WorldEdit vector.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldedit.Vector;

import org.bukkit.Location;

public class BukkitUtil
{
	public static Vector toVector(final Location location)
	{
		return new Vector(location.getX(), location.getY(), location.getZ());
	}
}
