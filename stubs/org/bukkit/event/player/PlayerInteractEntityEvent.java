// Stand-in for the Bukkit API's event of a player right-clicking an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * A plain class here, unlike Bukkit's, which extends PlayerEvent and implements Cancellable.
 */
public class PlayerInteractEntityEvent
{
	private final Player player;
	private final Entity rightClicked;
	private boolean cancelled;

	public PlayerInteractEntityEvent(final Player player, final Entity rightClicked)
	{
		this.player = player;
		this.rightClicked = rightClicked;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Entity getRightClicked()
	{
		return rightClicked;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(final boolean cancel)
	{
		cancelled = cancel;
	}
}
