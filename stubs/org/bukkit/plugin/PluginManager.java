// Stand-in for the Bukkit API's plugin manager: the loaded plug-ins by name, and their listeners called with events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	public final Map<String, JavaPlugin> plugins = new HashMap<String, JavaPlugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();

	public JavaPlugin getPlugin(final String name)
	{
		return plugins.get(name);
	}

	/**
	 * The plug-in argument is ignored here, unlike Bukkit, which ties each listener to its plug-in
	 * and refuses a disabled one.
	 */
	public void registerEvents(final Listener listener, final JavaPlugin plugin)
	{
		listeners.add(listener);
	}

	public void callEvent(final Object event)
	{
		for (final Listener listener : listeners)
		{
			for (final Method method : listener.getClass().getMethods())
			{
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						method.invoke(listener, event);
					}
					catch (final ReflectiveOperationException e)
					{
						// Handler failures are thrown out of callEvent here, whereas Bukkit logs
						// them and goes on.
						throw new IllegalStateException("Listener " + method + " failed", e);
					}
				}
			}
		}
	}
}
