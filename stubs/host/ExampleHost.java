// Stand-in for the Minecraft server: loads the plug-in as a server does, passes it typed commands and fires the events players cause.
package host;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleHost
{
	public final World world = new World("world");
	public final WorldGuardPlugin worldGuard = new WorldGuardPlugin();
	public final Server server;
	public final JavaPlugin plugin;
	private final Map<String, Map<String, Object>> commands;
	private final Map<String, Player> players = new HashMap<String, Player>();

	/** Loads WorldGuard, then the plug-in named by plugin.yml with its data folder under pluginsFolder, and enables it. */
	@SuppressWarnings("unchecked")
	public ExampleHost(final File pluginsFolder, final CommandSender console) throws Exception
	{
		server = new Server(console);
		// Replaces any earlier server; Bukkit's own setServer throws once a server is set, so only
		// this stub lets each test build a fresh host.
		Bukkit.setServer(server);
		server.getPluginManager().plugins.put("WorldGuard", worldGuard);
		final Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml"))
		{
			description = new Yaml().load(in);
		}
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		server.getPluginManager().plugins.put((String) description.get("name"), plugin);
		// onLoad is never called first, though a Bukkit server calls it before onEnable.
		plugin.onEnable();
		// Tasks queued while enabling run once, at once, then are dropped; Bukkit runs them on
		// later ticks, repeating ones again.
		server.getScheduler().tasks.forEach(Runnable::run);
		server.getScheduler().tasks.clear();
	}

	/** A command line as typed, without its slash: the plug-in that declares it runs it, or the sender gets its usage. */
	public void dispatchCommand(final CommandSender sender, final String commandLine)
	{
		final String[] words = commandLine.trim().split("\\s+");
		// Only the names in plugin.yml match; aliases declared there are not looked up, as Bukkit
		// would.
		final Map<String, Object> command = commands.get(words[0].toLowerCase());
		if (command == null)
		{
			sender.sendMessage("Unknown command.");
			return;
		}
		if (!plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length)))
		{
			// The usage text is sent as written; Bukkit replaces <command> in it with the label
			// and sends each line apart.
			sender.sendMessage(String.valueOf(command.get("usage")));
		}
	}

	private void handle(final String line, final PrintStream out)
	{
		final String[] words = line.trim().split("\\s+");
		if (words[0].equals("console"))
		{
			dispatchCommand(server.getConsoleSender(), line.substring(line.indexOf('/') + 1));
			return;
		}
		if (words[0].equals("region"))
		{
			worldGuard.getRegionManager(world).addRegion(new ProtectedRegion(words[1], vector(words, 2), vector(words, 5)));
			return;
		}
		final Player player = players.computeIfAbsent(words[0], name -> new Player(new Location(world, 0, 64, 0), message -> out.println("[" + name + "] " + message)));
		switch (words[1])
		{
			case "perm":
				player.permissions.add(words[2]);
				return;
			case "click":
				final Vector at = vector(words, 2);
				server.getPluginManager().callEvent(new PlayerInteractEvent(player, new Block(Material.valueOf(words[5]), new Location(world, at.getX(), at.getY(), at.getZ()), Byte.parseByte(words[6]))));
				out.println(status(words[0], player));
				return;
			case "leave":
				if (player.isInsideVehicle()) { player.getVehicle().eject(); }
				out.println(status(words[0], player));
				return;
			case "hurt":
				final EntityDamageEvent damage = new EntityDamageEvent(player);
				server.getPluginManager().callEvent(damage);
				out.println("hurt: " + (damage.isCancelled() ? "cancelled" : "not cancelled"));
				return;
			case "touch":
				final PlayerInteractEntityEvent touch = new PlayerInteractEntityEvent(player, new Minecart(player.getLocation().add(1, 0, 0)));
				server.getPluginManager().callEvent(touch);
				out.println("touch: " + (touch.isCancelled() ? "cancelled" : "not cancelled"));
				return;
			default:
				dispatchCommand(player, line.substring(line.indexOf('/') + 1));
		}
	}

	private String status(final String name, final Player player)
	{
		final Entity vehicle = player.getVehicle();
		final String riding = vehicle == null ? "nothing" : vehicle.getType() + " \"" + vehicle.getCustomName() + "\" at " + where(vehicle.getLocation());
		final long minecarts = world.entities.stream().filter(entity -> entity.getType() == EntityType.MINECART).count();
		return name + " at " + where(player.getLocation()) + ", riding " + riding + "; minecarts in world: " + minecarts;
	}

	private static String where(final Location location)
	{
		return number(location.getX()) + " " + number(location.getY()) + " " + number(location.getZ());
	}

	private static String number(final double value)
	{
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	private static Vector vector(final String[] words, final int from)
	{
		return new Vector(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
	}

	public static void main(final String[] args) throws Exception
	{
		final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		final ExampleHost host = new ExampleHost(new File("plugins"), out::println);
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			if (!line.isBlank()) { host.handle(line, out); }
		}
		host.plugin.onDisable();
	}
}
