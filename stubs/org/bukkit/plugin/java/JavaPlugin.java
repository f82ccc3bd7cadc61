// Stand-in for the Bukkit API's plug-in base class: its data folder, the files in its jar, and what the server calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin
{
	public File dataFolder;

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args)
	{
		return false;
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	/**
	 * A missing resource or an empty path gets no check here, unlike Bukkit, which throws
	 * IllegalArgumentException for both.
	 */
	public void saveResource(final String resourcePath, final boolean replace)
	{
		final File file = new File(dataFolder, resourcePath);
		if (file.exists() && !replace) { return; }
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath))
		{
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (final IOException e)
		{
			throw new IllegalArgumentException("Cannot save " + resourcePath, e);
		}
	}
}
