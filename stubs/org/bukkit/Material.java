// Stand-in for the Bukkit API's block and item materials that the plug-in names.
package org.bukkit;

public enum Material
{
	AIR, ACTIVATOR_RAIL, DETECTOR_RAIL, POWERED_RAIL, RAILS
}
