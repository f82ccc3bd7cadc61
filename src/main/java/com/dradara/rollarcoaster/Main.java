/*
 * Bukkit plugin entry point. On enable it prepares the list handler, registers four event
 * listeners and loads the region, banned-region and world lists through API. On disable it empties
 * those static lists. The /rc command is parsed here by matching the first argument, checking that
 * the sender is a player where required and that enough arguments follow, then handing the work to
 * static Commands methods. The static lists and listHandler are shared with other classes through
 * Main.
 */
package com.dradara.rollarcoaster;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	/**
	 * Resolved once, when the class is loaded, by asking the plugin manager for the plugin
	 * registered as WorldGuard; the cast assumes that plugin is a WorldGuardPlugin.
	 */
	public static WorldGuardPlugin worldguard = (WorldGuardPlugin) Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");		
	
	/**
	 * Shared mutable lists read and written from other classes; being static, they outlive a
	 * single enable and are emptied in onDisable rather than recreated.
	 */
	public static List<String> bannedRegions = new ArrayList<String>();
	public static List<String> worlds = new ArrayList<String>();
	public static List<String> regions = new ArrayList<String>();
	
	/**
	 * Singleton handle whose getConfig() supplies the PluginPrefix string prepended to the format
	 * errors below.
	 */
	public static ListHandler listHandler = ListHandler.getInstance();
	
	public void onEnable()
	{
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
		{
			public void run()
			{
				
			}
		}, 1L);
		listHandler.setup(this);			
		
		Bukkit.getServer().getPluginManager().registerEvents(new InteractEvent(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Exit(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new OtherInteractEvent(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new DamageEvent(), this);
	
		API.loadRegions();
		API.loadBannedRegions();
		API.loadWorlds();
		
		
	}
	public void onDisable()
	{
		// Clearing keeps the same list objects, so references held elsewhere see them empty after
		// a disable, and the next enable loads into them again.
		regions.clear();
		bannedRegions.clear();
		worlds.clear();
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("rc"))
		{
			// With no arguments the sender only gets a pointer to help; returning true stops
			// Bukkit from printing the command's usage text.
			if(args.length == 0)
			{
				sender.sendMessage(color("&cDo /rc help for more"));
				return true;
			}
			if(args[0].equalsIgnoreCase("reload"))
			{
				// Reload is the only subcommand the console may run; players go to the overload
				// that takes the player, the console to the no-argument one.
				if(sender instanceof Player)
				{
					Player p = (Player) sender;
					Commands.reload(p);
					return true;
				}
				else
				{
					Commands.reload();
					return true;
				}
			}
			//Create Region
			if(args[0].equalsIgnoreCase("register"))
			{
				if(!(sender instanceof Player))
				{
					sender.sendMessage(color("&cOnly players can run this command"));
					return true;
				}
				Player p = (Player) sender;
				// Example: /rc register alone gives args = [register], length 1, so the prefixed
				// format error is sent instead of reading args[1].
				if(args.length < 2)
				{
					sender.sendMessage(color(listHandler.getConfig().getString("PluginPrefix") + "&cInvalid format. Do /rc help."));
					return true;
				}
				Commands.registerRegion(p, args[1]);
				return true;
			}
			//Delete Region
			if(args[0].equalsIgnoreCase("unregister"))
			{
				if(!(sender instanceof Player))
				{
					sender.sendMessage(color("&cOnly players can run this command"));
					return true;
				}
				Player p = (Player) sender;
				if(args.length < 2)
				{
					sender.sendMessage(color(listHandler.getConfig().getString("PluginPrefix") + "&cInvalid format. Do /rc help."));
					return true;
				}
				Commands.unregisterRegion(p, args[1]);
				return true;
			}
			//ban and unban Regions from being used
			if(args[0].equalsIgnoreCase("region"))
			{
				if(!(sender instanceof Player))
				{
					sender.sendMessage(color("&cOnly players can run this command"));
					return true;
				}
				Player p = (Player) sender;
				if(args.length < 2)
				{
					sender.sendMessage(color(listHandler.getConfig().getString("PluginPrefix") + "&cInvalid format. Do /rc help."));
					return true;
				}
				// ban and unban need a third argument, the region name; /rc region ban has length
				// 2 and is rejected. Any other second word matches neither branch and falls
				// through to return false.
				if(args[1].equalsIgnoreCase("ban"))
				{
					if(args.length < 3)
					{
						sender.sendMessage(color(listHandler.getConfig().getString("PluginPrefix") + "&cInvalid format. Do /rc help."));
						return true;
					}
					Commands.registerBannedRegion(p, args[2]);
					return true;
				}
				if(args[1].equalsIgnoreCase("unban"))
				{
					if(args.length < 3)
					{
						sender.sendMessage(color(listHandler.getConfig().getString("PluginPrefix") + "&cInvalid format. Do /rc help."));
						return true;
					}
					Commands.unregisterBannedRegion(p, args[2]);
					return true;
				}
			}
			//register and unregister Worlds to be used
			if(args[0].equalsIgnoreCase("world"))
			{
				if(!(sender instanceof Player))
				{
					sender.sendMessage(color("&cOnly players can run this command"));
					return true;
				}
				Player p = (Player) sender;
				if(args.length < 2)
				{
					sender.sendMessage(color(listHandler.getConfig().getString("PluginPrefix") + "&cInvalid format. Do /rc help."));
					return true;
				}
				// Same pattern as region: /rc world register Nether passes Nether to
				// registerWorld, and an unknown second word falls through to return false.
				if(args[1].equalsIgnoreCase("register"))
				{
					if(args.length < 3)
					{
						sender.sendMessage(color(listHandler.getConfig().getString("PluginPrefix") + "&cInvalid format. Do /rc help."));
						return true;
					}
					Commands.registerWorld(p, args[2]);
					return true;
				}
				if(args[1].equalsIgnoreCase("unregister"))
				{
					if(args.length < 3)
					{
						sender.sendMessage(color(listHandler.getConfig().getString("PluginPrefix") + "&cInvalid format. Do /rc help."));
						return true;
					}
					Commands.unregisterWorld(p, args[2]);
					return true;
				}
			}
			// The length check sends /rc help with anything after it on to the page check below.
			if(args[0].equalsIgnoreCase("help") && args.length == 1)
			{
				sender.sendMessage(color("&e--------------------------"));
				sender.sendMessage(color("&7[&6Register Command&7]&3" + " /rc register <RegionName>"));
				sender.sendMessage(color("&3    -Registers the region specified to spawn minecarts"));
				sender.sendMessage(color("&7[&6Unregister Command&7]&3" + " /rc unregister <RegionName>"));
				sender.sendMessage(color("&3    -Unregisters the region from the plugin"));
				sender.sendMessage(color("&7[&6Ban Region&7]&3" + " /rc region ban <Region>"));
				sender.sendMessage(color("&3    -Bans a region from being used by this plugin"));
				sender.sendMessage(color("&7[&6Unban Region&7]&3" + " /rc region unban <Region>"));
				sender.sendMessage(color("&3    -Unbans a region from being used by this plugin"));
				sender.sendMessage(color("&7[&6Reload Command&7]&3" + " /rc reload"));
				sender.sendMessage(color("&3    -Reloads all files related to RC"));
				sender.sendMessage(color("&3Do /rc help 2 for more"));
				sender.sendMessage(color("&e---------------------------"));
				return true;
				
			}
			// Reading args[1] cannot overflow here: a bare /rc help already returned above, so
			// help at this point means at least two arguments. Only the literal 2 shows page two;
			// other pages fall to return false.
			if(args[0].equalsIgnoreCase("help") && args[1].equals("2"))
			{
				sender.sendMessage(color("&e--------------------------"));
				sender.sendMessage(color("&7[&6Register World Command&7]&3" + " /rc world register <WorldName>"));
				sender.sendMessage(color("&3    -Registers the entire world to work with this plugin"));
				sender.sendMessage(color("&7[&6Unregister World Command&7]&3" + " /rc world unregister <WorldName>"));
				sender.sendMessage(color("&3    -Unregisters the entire world from this plugin"));
				sender.sendMessage(color("&e--------------------------"));
				return true;
				
			}
				
		}
		
		// False makes Bukkit show the usage registered for the command; it is reached for unknown
		// subcommands and unmatched second words.
		return false;
	}
	public static String color(String msg)
	{
		// Turns & codes such as &c into section-sign colour codes, which is why every message here
		// is written with & prefixes.
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
}
