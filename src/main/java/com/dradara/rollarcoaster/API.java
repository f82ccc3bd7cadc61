/*
 * Keeps the static region, banned-region and world lists in Main in step with the regions file
 * that Main.listHandler holds. It also tests whether a location lies inside a named WorldGuard
 * region. The load methods report progress to the console, and the reload methods send a player
 * the message text taken from the config. Each method clears its in-memory list before it reads
 * the file, so a key missing from the file leaves that list empty. The banned-region list is the
 * exception: it always ends up holding at least one entry, an empty string when the file gives
 * nothing, and InteractEvent checks for that case.
 */
package com.dradara.rollarcoaster;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.bukkit.BukkitUtil;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class API
{


/* ********** Boolean Methods ********** */

	public static boolean isWithinRegion(final Location loc, final String region)
	{
		// Looks WorldGuard up by plugin name and casts it, so this needs WorldGuard to be loaded
		// under that name.
		final WorldGuardPlugin guard = (WorldGuardPlugin) Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
		final Vector v = BukkitUtil.toVector(loc);
		final RegionManager manager = guard.getRegionManager(loc.getWorld());
		// Gets every region whose area covers this point in the location's world.
		final ApplicableRegionSet set = manager.getApplicableRegions(v);
		for (final ProtectedRegion each : set)
		{
			// Region IDs are matched ignoring case, so "Spawn" matches a region with ID "spawn";
			// the result is false when no covering region matches.
			if (each.getId().equalsIgnoreCase(region)) { return true; }
		}
		
		return false;
	}

/* ********** Void Methods ********** */
	
	@SuppressWarnings("unchecked")
	public static void loadRegions()
	{
		Bukkit.getConsoleSender().sendMessage("Loading regions for RollerCoaster...");
		// getList returns null when the "Regions" key is absent, which is why the null check below
		// is needed; the cast is unchecked.
		final List<String> regions = (List<String>) Main.listHandler.getRegions().getList("Regions");
		// Clearing comes before the null check, so removing the key from the file and reloading
		// empties the list.
		Main.regions.clear();
		if (regions == null)
		{
			Bukkit.getConsoleSender().sendMessage("No regions found, continuing." );
			return;
		}
		for (final String region : regions)
		{
			Main.regions.add(region);
		}
		Bukkit.getConsoleSender().sendMessage("Regions loaded!" );
	}
	
	@SuppressWarnings("unchecked")
	public static void loadWorlds()
	{
		Bukkit.getConsoleSender().sendMessage("Loading worlds for RollerCoaster..." );
		final List<String> worlds = (List<String>) Main.listHandler.getRegions().getList("Worlds");
		Main.worlds.clear();
		if (worlds == null)
		{
			Bukkit.getConsoleSender().sendMessage("No worlds found, continuing." );
			return;
		}
		for (final String world : worlds)
		{
			Main.worlds.add(world);
		}
		Bukkit.getConsoleSender().sendMessage("Worlds loaded!" );
	}
	
	public static void loadBannedRegions()
	{
		Bukkit.getConsoleSender().sendMessage("Loading banned regions for RollerCoaster..." );
		Main.bannedRegions.clear();
		// With no "BannedRegions" key, the list is left holding one empty string rather than
		// nothing.
		if (!Main.listHandler.getRegions().contains("BannedRegions"))
		{
			Main.bannedRegions.add("");
			Bukkit.getConsoleSender().sendMessage("No regions are banned, continuing." );
			return;
		}
		// getStringList gives an empty list instead of null when the key is present but holds no
		// strings.
		final List<String> fileregions = Main.listHandler.getRegions().getStringList("BannedRegions");
		if (fileregions.isEmpty())
		{
			fileregions.add("");
		}
		// The field is replaced with the list just read, so the clear() above acted on the old
		// list.
		Main.bannedRegions = fileregions;
		Bukkit.getConsoleSender().sendMessage("Banned Regions loaded..." );
	}
	
	/**
	 * Same steps as loadRegions, but the configured "ReloadedRegions" text goes to the player,
	 * including when the key is missing.
	 */
	@SuppressWarnings("unchecked")
	public static void reloadRegions(final Player p)
	{
		final List<String> regions = (List<String>) Main.listHandler.getRegions().getList("Regions");
		Main.regions.clear();
		if (regions == null)
		{
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("ReloadedRegions")));
			return;
		}
		for (final String region : regions)
		{
			Main.regions.add(region);
		}
		p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("ReloadedRegions")));
	}
	
	/**
	 * Mirrors loadBannedRegions, including the single empty-string entry, and reports to the
	 * player.
	 */
	public static void reloadBannedRegions(final Player p)
	{
		Main.bannedRegions.clear();
		if (!Main.listHandler.getRegions().contains("BannedRegions"))
		{
			Main.bannedRegions.add("");
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("ReloadedBannedRegions")));
			return;
		}
		final List<String> disabledregions = Main.listHandler.getRegions().getStringList("BannedRegions");
		if (disabledregions.isEmpty())
		{
			disabledregions.add("");
		}
		Main.bannedRegions = disabledregions;
		p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("ReloadedBannedRegions")));
	}
	
	/**
	 * Mirrors loadWorlds, and reports "ReloadedWorlds" to the player whether or not the key
	 * exists.
	 */
	@SuppressWarnings("unchecked")
	public static void reloadWorlds(final Player p)
	{
		final List<String> worlds = (List<String>) Main.listHandler.getRegions().getList("Worlds");
		Main.worlds.clear();
		if (worlds == null)
		{
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("ReloadedWorlds")));
			return;
		}
		for (final String world : worlds)
		{
			Main.worlds.add(world);
		}
		p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("ReloadedWorlds")));
	}

}
