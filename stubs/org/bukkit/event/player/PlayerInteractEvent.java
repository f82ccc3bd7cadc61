// Stand-in for the Bukkit API's event of a player right-clicking a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerInteractEvent
{
	private final Player player;
	private final Block clickedBlock;

	public PlayerInteractEvent(final Player player, final Block clickedBlock)
	{
		this.player = player;
		this.clickedBlock = clickedBlock;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Block getClickedBlock()
	{
		return clickedBlock;
	}
}
