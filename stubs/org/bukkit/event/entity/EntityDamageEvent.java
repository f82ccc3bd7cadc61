// Stand-in for the Bukkit API's event of an entity taking damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class EntityDamageEvent
{
	private final Entity entity;
	private boolean cancelled;

	public EntityDamageEvent(final Entity entity)
	{
		this.entity = entity;
	}

	public EntityType getEntityType()
	{
		return entity.getType();
	}

	public Entity getEntity()
	{
		return entity;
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
