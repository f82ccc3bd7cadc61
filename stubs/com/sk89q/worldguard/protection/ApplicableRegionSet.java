// Stand-in for WorldGuard's set of the regions that hold a point.
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.Iterator;
import java.util.List;

public class ApplicableRegionSet implements Iterable<ProtectedRegion>
{
	private final List<ProtectedRegion> regions;

	public ApplicableRegionSet(final List<ProtectedRegion> regions)
	{
		this.regions = regions;
	}

	@Override
	public Iterator<ProtectedRegion> iterator()
	{
		return regions.iterator();
	}
}
