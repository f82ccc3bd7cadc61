// Stand-in for WorldGuard's region manager: the regions of one world.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;

public class RegionManager
{
	private final List<ProtectedRegion> regions = new ArrayList<ProtectedRegion>();

	public void addRegion(final ProtectedRegion region)
	{
		// Keeps duplicate ids; WorldGuard's manager replaces a region with the same id.
		regions.add(region);
	}

	public ApplicableRegionSet getApplicableRegions(final Vector point)
	{
		final List<ProtectedRegion> applicable = new ArrayList<ProtectedRegion>();
		for (final ProtectedRegion region : regions)
		{
			if (region.contains(point)) { applicable.add(region); }
		}
		return new ApplicableRegionSet(applicable);
	}
}
