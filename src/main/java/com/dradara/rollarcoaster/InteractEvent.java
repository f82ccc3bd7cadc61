/*
 * Starts a coaster ride when an empty-handed player interacts with a rail block. It checks banned
 * regions, then listed worlds, then registered regions; the verdict goes into the static flag
 * within. If the flag allows the ride and the player is not already in a minecart, it spawns a
 * cart named "RollarCoaster" at the rail and seats the player. The direction worked out from the
 * rail's data only chooses which axis gets the half-block offset; no velocity is set.
 */
package com.dradara.rollarcoaster;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class InteractEvent implements Listener
{
	/**
	 * Static, so one flag is shared by all players and all clicks. Each allowed click sets it back
	 * to false before it spawns a cart.
	 */
	private static boolean		within = false;
	
	@EventHandler
	public void PlayerInteractEvent(final PlayerInteractEvent e)
	{
		
		final Player p = e.getPlayer();
		final Block b = e.getClickedBlock();
		final World w = p.getWorld();
		
		// Only a player whose hand is empty (AIR) can start a ride.
		if (p.getItemInHand().getType() != Material.AIR || p.getItemInHand() == null) { return; }
		
		if (b == null)
		{
			return;
		}
		
		// Only these four rail materials start a ride.
		if (!(b.getType() == Material.ACTIVATOR_RAIL || b.getType() == Material.DETECTOR_RAIL || b.getType() == Material.POWERED_RAIL
				|| b.getType() == Material.RAILS)) { return; }
		
		/* ********** Banned Region and World Check ********** */
		if (Main.bannedRegions.size() > 0)
		{
			// After any load, bannedRegions holds at least one entry, so this always runs and
			// opens with the flag true.
			within = true;
			final List<String> bannedRegions = Main.bannedRegions;
			if (bannedRegions.size() == 1 && bannedRegions.get(0).equals(""))
			{
				within = true;
			}
			for (final String r : bannedRegions)
			{
				if (API.isWithinRegion(b.getLocation(), r))
				{
					// A rail inside any banned region ends the handling at once, before the world
					// and region checks.
					within = false;
					return;
				}
			}
		}
		
		if (Main.worlds.contains(w.getName()))
		{
			// In a listed world the flag follows the permissions: world.<name>, world.* or the
			// wildcard. Region checks below can still override it.
			if (!p.hasPermission("RollerCoaster.world." + w.getName()) && !p.hasPermission("RollerCoaster.world.*") && !p.hasPermission("RollerCoaster.*"))
			{
				within = false;
			}
			else
			{
				within = true;
			}
		}
		/* ********** Banned Region and World Check Over ********** */
		
		/* ********** Region Permission Check ********** */
		if (Main.bannedRegions.size() == 0 && Main.regions.size() == 0 && !Main.worlds.contains(w.getName())) { return; }
		
		// Every registered region that covers the rail sets the flag from its own permission
		// check, so the last matching region in list order decides.
		for (int i = 0; i < Main.regions.size(); i++)
		{
			final String region = Main.regions.get(i);
			if (API.isWithinRegion(b.getLocation(), region))
			{
				if (!p.hasPermission("RollerCoaster.region." + region) && !p.hasPermission("RollerCoaster.region.*") && !p.hasPermission("RollerCoaster.*"))
				{
					within = false;
				}
				else
				{
					within = true;
				}
			}
		}
		
		if (!within) { return; }
		
		if (within)
		{
			// Reset so the next click starts from false unless the banned-region step sets it.
			within = false;
		}
		/* ********** Region Permission Check Over ********** */
		
		if (p.isInsideVehicle())
		{
			
			final Entity v = p.getVehicle();
			// A player already riding a minecart gets no new one.
			if (v.getType() == EntityType.MINECART)
			{
				return;
			}
			
		}
		
		Vector v = null;
		
		// Data 0 gives a direction along Z and data 1 gives one along X, chosen by the side of the
		// block the player stands on. Any other data value leaves v null and spawns nothing.
		// Example: a player at Z 10.3 on a block at Z 10 gets (0,0,-1).
		if (b.getData() == 0)
		{
			if (p.getLocation().getZ() >= b.getLocation().getZ())
			{
				v = new Vector(0, 0, -1);
			}
			else
			{
				if (p.getLocation().getZ() <= b.getLocation().getZ())
				{
					v = new Vector(0, 0, 1);
				}
			}
		}
		if (b.getData() == 1)
		{
			if (p.getLocation().getX() >= b.getLocation().getX())
			{
				v = new Vector(-1, 0, 0);
			}
			else
			{
				if (p.getLocation().getX() <= b.getLocation().getX())
				{
					v = new Vector(1, 0, 0);
				}
			}
		}
		
		// A rail whose data is neither 0 nor 1 leaves v null, so nothing is spawned.
		if (v == null) { return; }
		
		Location loc = b.getLocation();
		
		// The first cart spawns at the block's corner, and the player is seated in it and then
		// ejected. The cart the player rides is the second one, spawned at the offset location.
		final Minecart minecart = w.spawn(loc, Minecart.class);
		
		minecart.setPassenger(p);
		minecart.setCustomName("RollarCoaster");
		
		if (v.getX() == 0)
		{
			// Location.add changes loc itself; for a Z-axis rail at block (100, 64, 200) the
			// second cart spawns at (100.5, 64, 200).
			loc = loc.add(0.5, 0.0D, 0.0D);
			minecart.eject();
			final Minecart minecart2 = w.spawn(loc, Minecart.class);
			minecart2.setCustomName("RollarCoaster");
			minecart2.setPassenger(p);
			return;
		}
		// For an X-axis rail the half block goes on Z instead: block (100, 64, 200) gives (100,
		// 64, 200.5).
		loc = loc.add(0.0D, 0.0D, 0.5);
		minecart.eject();
		final Minecart minecart2 = w.spawn(loc, Minecart.class);
		minecart2.setPassenger(p);
		minecart2.setCustomName("RollarCoaster");
		return;
	}
}
