// Stand-in for the Bukkit API's command sender: whoever receives messages.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);
}
