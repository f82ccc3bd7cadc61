// Stand-in for the Bukkit API's world: a name and the entities spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World
{
	public final List<Entity> entities = new ArrayList<Entity>();
	private final String name;

	public World(final String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public <T extends Entity> T spawn(final Location location, final Class<T> clazz)
	{
		try
		{
			final T entity = clazz.getConstructor(Location.class).newInstance(location);
			entities.add(entity);
			return entity;
		}
		catch (final ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName(), e);
		}
	}
}
