/*
 * Carries out the plugin's admin actions: reloading the config and lists, and adding or removing
 * names in the Regions, BannedRegions and Worlds lists of the regions file. Every player action
 * checks permissions first. RollerCoaster.* is always enough; otherwise the action needs the
 * reload, register or unregister node. An edit reads the list from listHandler.getRegions(),
 * changes it, writes it back with set, saves the file, and then calls the matching API reload.
 * That keeps Main's in-memory list equal to the file. Every outcome, including refusal, sends a
 * prefixed message whose text comes from the config.
 */
package com.dradara.rollarcoaster;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Commands
{

/* ********** Void Methods ********** */

	public static void reload(final Player p)
	{
		// The player must hold the wildcard node or the specific reload node; otherwise NoPerms is
		// sent and nothing is reloaded.
		if (!(p.hasPermission("RollerCoaster.*") || p.hasPermission("RollerCoaster.reload")))
		{
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("NoPerms")));
			return;
		}
		// Both files are reloaded before the API calls, so the lists are rebuilt from fresh data
		// and the messages use the new text. The player receives four messages: three from the API
		// calls and then "Reloaded".
		Main.listHandler.reloadConfig();
		Main.listHandler.reloadRegions();
		API.reloadRegions(p);
		API.reloadBannedRegions(p);
		API.reloadWorlds(p);
		p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("Reloaded")));
	}
	
	/**
	 * Console version with no permission check; it uses the load methods, which log to the console
	 * instead of messaging a player.
	 */
	public static void reload()
	{
		Main.listHandler.reloadConfig();
		Main.listHandler.reloadRegions();
		API.loadRegions();
		API.loadBannedRegions();
		API.loadWorlds();
		Bukkit.getConsoleSender().sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("Reloaded")));
	}
	
	@SuppressWarnings("unchecked")
	public static void registerRegion(final Player p, final String region)
	{
		if (!(p.hasPermission("RollerCoaster.*") || p.hasPermission("RollerCoaster.register")))
		{
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("NoPerms")));
			return;
		}
		// Null here means the file has no "Regions" key yet, so the branch below starts a new
		// one-entry list.
		final List<String> regions = (List<String>) Main.listHandler.getRegions().getList("Regions");
		if (regions == null)
		{
			final List<String> newRegions = new ArrayList<String>();
			newRegions.add(region);
			Main.listHandler.getRegions().set("Regions", newRegions);
			Main.listHandler.saveRegions();
			API.reloadRegions(p);
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("RegionAdded")));
			return;
		}
		else
		{
			// The duplicate check is case-sensitive, unlike the ignore-case match in
			// API.isWithinRegion. Adding an existing name changes nothing, yet the file is still
			// saved and RegionAdded is still sent.
			if (!regions.contains(region)) { regions.add(region); }
			Main.listHandler.getRegions().set("Regions", regions);
			Main.listHandler.saveRegions();
			API.reloadRegions(p);
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("RegionAdded")));
			return;
		}
	}
	
	@SuppressWarnings("unchecked")
	public static void unregisterRegion(final Player p, final String region)
	{
		if (!(p.hasPermission("RollerCoaster.*") || p.hasPermission("RollerCoaster.unregister")))
		{
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("NoPerms")));
			return;
		}
		// A missing key is reported as NoRegions rather than as an unknown region.
		final List<String> regions = (List<String>) Main.listHandler.getRegions().getList("Regions");
		if (regions == null)
		{
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("NoRegions")));
			return;
		}
		else
		{
			if (!regions.contains(region))
			{
				p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("RegionIsNotRegistered")));
				return;
			}
			else
			{
				// remove(Object) drops the first equal entry, and a duplicate check on register
				// keeps there from being more than one.
				regions.remove(region);
				Main.listHandler.getRegions().set("Regions", regions);
				Main.listHandler.saveRegions();
				API.reloadRegions(p);
				p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("RegionUnregistered")));
				return;
			}
		}
	}
	
	public static void registerBannedRegion(final Player p, final String region)
	{
		// Banning is gated by the same register node as adding regions and worlds.
		if (!(p.hasPermission("RollerCoaster.*") || p.hasPermission("RollerCoaster.register")))
		{
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("NoPerms")));
			return;
		}
		// getStringList yields an empty list when the key is missing, so the first ban needs no
		// null branch.
		final List<String> regions = Main.listHandler.getRegions().getStringList("BannedRegions");
		for (final String r : regions)
		{
			// Exact, case-sensitive comparison; a name already banned is refused with
			// RegionAlreadyBanned and the file is left untouched.
			if (r.equals(region))
			{
				p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("RegionAlreadyBanned")));
				return;
			}
		}
		regions.add(region);
		Main.listHandler.getRegions().set("BannedRegions", regions);
		Main.listHandler.saveRegions();
		// Reloading after the save puts the new ban into Main.bannedRegions, which InteractEvent
		// reads on each click.
		API.reloadBannedRegions(p);
		p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("RegionNowBanned")));
	}
	
	public static void unregisterBannedRegion(final Player p, final String region)
	{
		if (!(p.hasPermission("RollerCoaster.*") || p.hasPermission("RollerCoaster.unregister")))
		{
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("NoPerms")));
			return;
		}
		// A missing key reads as an empty list, so unbanning then always answers RegionNotBanned.
		final List<String> bannedregions = Main.listHandler.getRegions().getStringList("BannedRegions");
		if (!bannedregions.contains(region))
		{
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("RegionNotBanned")));
			return;
		}
		bannedregions.remove(region);
		Main.listHandler.getRegions().set("BannedRegions", bannedregions);
		Main.listHandler.saveRegions();
		API.reloadBannedRegions(p);
		p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("RegionNowUnbanned")));
	}
	
	@SuppressWarnings("unchecked")
	public static void registerWorld(final Player p, final String world)
	{
		if (!(p.hasPermission("RollerCoaster.*") || p.hasPermission("RollerCoaster.register")))
		{
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("NoPerms")));
			return;
		}
		// Same flow as registerRegion but for the "Worlds" key, with null meaning the key is
		// absent.
		final List<String> worlds = (List<String>) Main.listHandler.getRegions().getList("Worlds");
		if (worlds == null)
		{
			final List<String> newWorlds = new ArrayList<String>();
			newWorlds.add(world);
			Main.listHandler.getRegions().set("Worlds", newWorlds);
			Main.listHandler.saveRegions();
			API.reloadWorlds(p);
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("WorldAdded")));
			return;
		}
		else
		{
			// Case-sensitive duplicate check; the file is saved and WorldAdded sent even when the
			// world was already listed.
			if (!worlds.contains(world)) { worlds.add(world); }
			Main.listHandler.getRegions().set("Worlds", worlds);
			Main.listHandler.saveRegions();
			API.reloadWorlds(p);
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("WorldAdded")));
			return;
		}
	}
	
	public static void unregisterWorld(final Player p, final String world)
	{
		if (!(p.hasPermission("RollerCoaster.*") || p.hasPermission("RollerCoaster.unregister")))
		{
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("NoPerms")));
			return;
		}
		// Unlike unregisterRegion this uses getStringList, so a missing key is reported as
		// WorldNotAdded instead of a separate message.
		final List<String> worlds = Main.listHandler.getRegions().getStringList("Worlds");
		if (!(worlds.contains(world)))
		{
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("WorldNotAdded")));
			return;
		}
		else
		{
			worlds.remove(world);
			Main.listHandler.getRegions().set("Worlds", worlds);
			Main.listHandler.saveRegions();
			API.reloadWorlds(p);
			p.sendMessage(Main.color(Main.listHandler.getConfig().getString("PluginPrefix") + Main.listHandler.getConfig().getString("WorldUnregistered")));
			return;
		}
	}

}
