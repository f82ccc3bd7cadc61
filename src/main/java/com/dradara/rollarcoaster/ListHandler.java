/*
 * Holds the plugin's two files in its data folder: config.yml, the messages, written there from the
 * jar's copy when absent, and regions.yml, the Regions, BannedRegions and Worlds lists, created
 * empty when absent.
 */
package com.dradara.rollarcoaster;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ListHandler
{
	private static final ListHandler instance = new ListHandler();
	
	private File configFile;
	private File regionsFile;
	private YamlConfiguration config;
	private YamlConfiguration regions;
	
	public static ListHandler getInstance()
	{
		return instance;
	}

/* ********** Getter Methods ********** */

	public YamlConfiguration getConfig()
	{
		return config;
	}
	
	public YamlConfiguration getRegions()
	{
		return regions;
	}

/* ********** Void Methods ********** */

	public void setup(final JavaPlugin plugin)
	{
		configFile = new File(plugin.getDataFolder(), "config.yml");
		regionsFile = new File(plugin.getDataFolder(), "regions.yml");
		plugin.saveResource("config.yml", false);
		try
		{
			regionsFile.createNewFile();
		}
		catch (final IOException e)
		{
			Bukkit.getConsoleSender().sendMessage("Could not create regions.yml: " + e.getMessage());
		}
		reloadConfig();
		reloadRegions();
	}
	
	public void reloadConfig()
	{
		config = YamlConfiguration.loadConfiguration(configFile);
	}
	
	public void reloadRegions()
	{
		regions = YamlConfiguration.loadConfiguration(regionsFile);
	}
	
	public void saveRegions()
	{
		try
		{
			regions.save(regionsFile);
		}
		catch (final IOException e)
		{
			Bukkit.getConsoleSender().sendMessage("Could not save regions.yml: " + e.getMessage());
		}
	}
}
