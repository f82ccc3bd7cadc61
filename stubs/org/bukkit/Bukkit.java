// Stand-in for the Bukkit API's static entry point to the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit
{
	private static Server server;

	public static Server getServer()
	{
		return server;
	}

	public static void setServer(final Server running)
	{
		server = running;
	}

	public static CommandSender getConsoleSender()
	{
		return server.getConsoleSender();
	}
}
