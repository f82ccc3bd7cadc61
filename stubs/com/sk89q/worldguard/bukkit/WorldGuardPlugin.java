// Stand-in for the WorldGuard plug-in: one region manager a world.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin
{
	private final Map<World, RegionManager> managers = new HashMap<World, RegionManager>();

	public RegionManager getRegionManager(final World world)
	{
		// Never null, unlike WorldGuard where regions are disabled.
		return managers.computeIfAbsent(world, w -> new RegionManager());
	}
}
