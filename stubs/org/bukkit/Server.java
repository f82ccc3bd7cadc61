// Stand-in for the Bukkit API's server: its plugin manager, scheduler and console.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	/**
	 * Any CommandSender the host supplies; Bukkit's console is a ConsoleCommandSender.
	 */
	private final CommandSender console;

	public Server(final CommandSender console)
	{
		this.console = console;
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public CommandSender getConsoleSender()
	{
		return console;
	}
}
