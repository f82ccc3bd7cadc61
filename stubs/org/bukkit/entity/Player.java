// Stand-in for the Bukkit API's player: what it holds, the permission nodes granted to it, and where its messages go.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender
{
	public final Set<String> permissions = new HashSet<String>();
	private final CommandSender screen;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(final Location location, final CommandSender screen)
	{
		super(EntityType.PLAYER, location);
		this.screen = screen;
	}

	public ItemStack getItemInHand()
	{
		return itemInHand;
	}

	public void setItemInHand(final ItemStack item)
	{
		itemInHand = item;
	}

	public boolean hasPermission(final String node)
	{
		return permissions.contains(node);
	}

	@Override
	public void sendMessage(final String message)
	{
		screen.sendMessage(message);
	}
}
