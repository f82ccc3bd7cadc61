// Stand-in for the Bukkit API's YAML file configuration, top-level keys only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public static YamlConfiguration loadConfiguration(final File file)
	{
		final YamlConfiguration configuration = new YamlConfiguration();
		try (Reader reader = Files.newBufferedReader(file.toPath()))
		{
			final Map<String, Object> loaded = new Yaml().load(reader);
			if (loaded != null) { configuration.values.putAll(loaded); }
		}
		catch (final IOException e)
		{
			System.err.println("Cannot load " + file + ": " + e);
		}
		return configuration;
	}

	public void save(final File file) throws IOException
	{
		final DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(values));
	}

	public boolean contains(final String path)
	{
		// Dotted paths are not split into sections here, unlike Bukkit.
		return values.containsKey(path);
	}

	public String getString(final String path)
	{
		final Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public List<?> getList(final String path)
	{
		final Object value = values.get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	public List<String> getStringList(final String path)
	{
		final List<String> strings = new ArrayList<String>();
		final List<?> list = getList(path);
		if (list != null)
		{
			for (final Object each : list)
			{
				// Every entry becomes text, null as "null" too; Bukkit keeps only strings and
				// primitive wrappers.
				strings.add(String.valueOf(each));
			}
		}
		return strings;
	}

	public void set(final String path, final Object value)
	{
		if (value == null)
		{
			values.remove(path);
			return;
		}
		values.put(path, value);
	}
}
