// Stand-in for the Bukkit API's block: a material at a place, with its data byte (rails: 0 north-south, 1 east-west).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block
{
	private final Material type;
	private final Location location;
	private final byte data;

	public Block(final Material type, final Location location, final byte data)
	{
		this.type = type;
		this.location = location.clone();
		this.data = data;
	}

	public Material getType()
	{
		return type;
	}

	public Location getLocation()
	{
		return location.clone();
	}

	public byte getData()
	{
		return data;
	}
}
