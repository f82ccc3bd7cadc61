// Stand-in for the Bukkit API's scheduler: tasks wait until the host runs its next tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	public final List<Runnable> tasks = new ArrayList<Runnable>();

	public int scheduleSyncDelayedTask(final JavaPlugin plugin, final Runnable task, final long delay)
	{
		tasks.add(task);
		return tasks.size();
	}
}
