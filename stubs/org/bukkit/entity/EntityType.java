// Stand-in for the Bukkit API's entity types that the plug-in names.
package org.bukkit.entity;

public enum EntityType
{
	PLAYER, MINECART
}
