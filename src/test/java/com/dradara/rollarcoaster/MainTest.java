/*
 * Runs the plug-in end to end through ExampleHost, with a fresh host, data folder and player alex
 * at 0 64 0 for every test. Command tests dispatch typed lines as the console or as alex, then
 * check the captured chat, the static lists in Main and regions.yml as reread from disk. Riding
 * tests fire interact, damage and entity-interact events through the plugin manager and read back
 * seating, cart positions and cancellation. Each test ends with onDisable, which the first test
 * shows empties those lists.
 */
package com.dradara.rollarcoaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import host.ExampleHost;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest
{
	/**
	 * JUnit gives each test its own empty directory, so every test sees the files the plug-in
	 * creates on a first enable.
	 */
	@TempDir
	File plugins;

	private final List<String> console = new ArrayList<String>();
	/**
	 * Messages to alex, and to the other players the riding tests build with said::add, all land
	 * here in order.
	 */
	private final List<String> said = new ArrayList<String>();
	private ExampleHost host;
	private Player alex;

	@BeforeEach
	void enable() throws Exception
	{
		// Building the host enables the plug-in; console::add turns the list into the console
		// sender, recording every message sent to it.
		host = new ExampleHost(plugins, console::add);
		alex = new Player(new Location(host.world, 0, 64, 0), said::add);
	}

	@AfterEach
	void disable()
	{
		host.plugin.onDisable();
	}

/* ********** Commands ********** */

	@Test
	void enableLoadsTheListsFromRegionsYmlAndDisableEmptiesThem() throws Exception
	{
		// The host from enable has already created and loaded an empty regions.yml, so the plug-in
		// is disabled before the file is written and a second host enables it again to read it.
		host.plugin.onDisable();
		Files.writeString(file("regions.yml"), "Regions: [arena]\nBannedRegions: [pit]\nWorlds: [world]\n");
		host = new ExampleHost(plugins, console::add);
		assertEquals(List.of("arena"), Main.regions);
		assertEquals(List.of("pit"), Main.bannedRegions);
		assertEquals(List.of("world"), Main.worlds);
		assertTrue(console.containsAll(List.of("Regions loaded!", "Banned Regions loaded...", "Worlds loaded!")));
		assertTrue(Files.isRegularFile(file("config.yml")));
		host.plugin.onDisable();
		assertTrue(Main.regions.isEmpty() && Main.bannedRegions.isEmpty() && Main.worlds.isEmpty());
	}

	@Test
	void rcAloneHelpPagesAndUnknownSubcommands()
	{
		host.dispatchCommand(alex, "rc");
		assertEquals(Main.color("&cDo /rc help for more"), last(said));
		said.clear();
		host.dispatchCommand(alex, "rc help");
		// Page one is 13 lines; index 11, the twelfth, points to page 2.
		assertEquals(13, said.size());
		assertEquals(Main.color("&3Do /rc help 2 for more"), said.get(11));
		said.clear();
		host.dispatchCommand(alex, "rc help 2");
		assertEquals(6, said.size());
		assertTrue(said.get(1).endsWith("/rc world register <WorldName>"));
		host.dispatchCommand(alex, "rc fly");
		// Both an unknown word and an unknown region action get a reply that starts like the usage
		// line, which dispatchCommand sends when onCommand returns false.
		assertTrue(last(said).startsWith("/rc [help [2]|reload|"));
		host.dispatchCommand(alex, "rc region burn arena");
		assertTrue(last(said).startsWith("/rc [help [2]|reload|"));
	}

	@Test
	void reloadRereadsBothFilesFromTheConsoleAndFromAPlayer() throws Exception
	{
		Files.writeString(file("regions.yml"), "Regions: [arena]\nBannedRegions: []\n");
		// Rewriting the reload message in config.yml shows that reload rereads config.yml as well
		// as regions.yml.
		Files.writeString(file("config.yml"), Files.readString(file("config.yml")).replace("config.yml and regions.yml reloaded.", "All reloaded."));
		host.dispatchCommand(host.server.getConsoleSender(), "rc reload");
		assertEquals(List.of("arena"), Main.regions);
		// BannedRegions: [] is expected to come back as a list holding one empty string, not an
		// empty list.
		assertEquals(List.of(""), Main.bannedRegions);
		assertTrue(last(console).endsWith("All reloaded."));
		Files.writeString(file("regions.yml"), "Worlds: [world]\n");
		alex.permissions.add("RollerCoaster.reload");
		host.dispatchCommand(alex, "rc reload");
		assertEquals(List.of("world"), Main.worlds);
		assertEquals(List.of(""), Main.bannedRegions);
		assertTrue(said.get(1).endsWith("Banned regions reloaded."));
		assertTrue(last(said).endsWith("All reloaded."));
	}

	@Test
	void registerAndUnregisterARegion()
	{
		// The Player stub matches nodes exactly, so this grants the literal node RollerCoaster.*,
		// which works only where the plug-in asks for that exact string.
		alex.permissions.add("RollerCoaster.*");
		host.dispatchCommand(alex, "rc register arena");
		// regions() rereads the file, so each pair of checks covers both what was saved and Main's
		// list.
		assertEquals(List.of("arena"), regions().getStringList("Regions"));
		assertEquals(List.of("arena"), Main.regions);
		assertTrue(last(said).endsWith("Region registered."));
		host.dispatchCommand(alex, "rc unregister arena");
		assertEquals(List.of(), regions().getStringList("Regions"));
		assertEquals(List.of(), Main.regions);
		assertTrue(last(said).endsWith("Region unregistered."));
	}

	@Test
	void banAndUnbanARegion()
	{
		alex.permissions.add("RollerCoaster.*");
		host.dispatchCommand(alex, "rc region ban pit");
		assertEquals(List.of("pit"), regions().getStringList("BannedRegions"));
		assertEquals(List.of("pit"), Main.bannedRegions);
		assertTrue(last(said).endsWith("Region banned."));
		host.dispatchCommand(alex, "rc region unban pit");
		assertEquals(List.of(), regions().getStringList("BannedRegions"));
		// After unban the file's list is empty, while Main.bannedRegions is expected to hold one
		// empty string.
		assertEquals(List.of(""), Main.bannedRegions);
		assertTrue(last(said).endsWith("Region unbanned."));
	}

	@Test
	void registerAndUnregisterAWorld()
	{
		alex.permissions.add("RollerCoaster.*");
		host.dispatchCommand(alex, "rc world register nether");
		assertEquals(List.of("nether"), regions().getStringList("Worlds"));
		assertEquals(List.of("nether"), Main.worlds);
		assertTrue(last(said).endsWith("World registered."));
		host.dispatchCommand(alex, "rc world unregister nether");
		assertEquals(List.of(), regions().getStringList("Worlds"));
		assertEquals(List.of(), Main.worlds);
		assertTrue(last(said).endsWith("World unregistered."));
	}

	@Test
	void harmlessMistakesAreAnsweredAndChangeNothing()
	{
		host.dispatchCommand(host.server.getConsoleSender(), "rc register arena");
		assertEquals(Main.color("&cOnly players can run this command"), last(console));
		host.dispatchCommand(alex, "rc register arena");
		assertTrue(last(said).endsWith("You do not have permission to do that."));
		alex.permissions.add("RollerCoaster.*");
		host.dispatchCommand(alex, "rc world register");
		assertTrue(last(said).endsWith("Invalid format. Do /rc help."));
		host.dispatchCommand(alex, "rc unregister arena");
		assertTrue(last(said).endsWith("No regions are registered."));
		host.dispatchCommand(alex, "rc register arena");
		host.dispatchCommand(alex, "rc unregister pit");
		assertTrue(last(said).endsWith("That region is not registered."));
		host.dispatchCommand(alex, "rc region ban pit");
		host.dispatchCommand(alex, "rc region ban pit");
		assertTrue(last(said).endsWith("That region is already banned."));
		host.dispatchCommand(alex, "rc region unban arena");
		assertTrue(last(said).endsWith("That region is not banned."));
		host.dispatchCommand(alex, "rc world unregister nether");
		assertTrue(last(said).endsWith("That world is not registered."));
		// Only the successful register and ban reached the file, and no Worlds key was ever
		// written.
		assertEquals(List.of("arena"), regions().getStringList("Regions"));
		assertEquals(List.of("pit"), regions().getStringList("BannedRegions"));
		assertFalse(regions().contains("Worlds"));
	}

/* ********** Riding ********** */

	@Test
	void clickingARailSeatsThePlayerInTheNamedCartHalfABlockAcrossIt()
	{
		// Rail data 0 runs north-south, so the cart gets the half block on x: the click at 0 64 5
		// seats alex at 0.5 64 5.0.
		click(alex, 0, 5, Material.RAILS, 0);
		assertEquals(List.of(alex.getVehicle()), host.world.entities);
		assertEquals("RollarCoaster", alex.getVehicle().getCustomName());
		assertEquals(List.of(0.5, 64.0, 5.0), where(alex.getVehicle().getLocation()));
		final Player bea = new Player(new Location(host.world, 0, 64, 0), said::add);
		// Data 1 runs east-west, so here z gets the half block: 5 64 0 gives 5.0 64 0.5.
		click(bea, 5, 0, Material.POWERED_RAIL, 1);
		assertEquals(List.of(5.0, 64.0, 0.5), where(bea.getVehicle().getLocation()));
		assertEquals(2, host.world.entities.size());
	}

	@Test
	void leavingTheCartPutsThePlayerAtItsPlaceAndRemovesIt()
	{
		click(alex, 0, 5, Material.RAILS, 0);
		// eject fires VehicleExitEvent through the plugin manager before the Vehicle stub clears
		// the passenger; the checks below show the outcome.
		alex.getVehicle().eject();
		assertFalse(alex.isInsideVehicle());
		assertEquals(List.of(0.5, 64.0, 5.0), where(alex.getLocation()));
		assertTrue(host.world.entities.isEmpty());
	}

	@Test
	void interactRulesDecideWhetherThePlayerIsSeated()
	{
		final Player admin = new Player(new Location(host.world, 0, 64, 0), said::add);
		admin.permissions.add("RollerCoaster.*");
		// Region pit spans x and z from -10 to 10 and y from 0 to 255, so the rail at 0 64 5 lies
		// inside it; neither banned nor registered yet, it does not block the first ride.
		host.worldGuard.getRegionManager(host.world).addRegion(new ProtectedRegion("pit", new Vector(-10, 0, -10), new Vector(10, 255, 10)));
		alex.setItemInHand(new ItemStack(Material.RAILS));
		assertFalse(click(alex, 0, 5, Material.RAILS, 0));
		alex.setItemInHand(new ItemStack(Material.AIR));
		assertFalse(click(alex, 0, 5, Material.AIR, 0));
		assertTrue(click(alex, 0, 5, Material.RAILS, 0));
		click(alex, 0, 5, Material.RAILS, 0);
		assertEquals(1, host.world.entities.size());
		alex.getVehicle().eject();
		host.dispatchCommand(admin, "rc region ban pit");
		assertFalse(click(alex, 0, 5, Material.RAILS, 0));
		host.dispatchCommand(admin, "rc region unban pit");
		host.dispatchCommand(admin, "rc world register world");
		// Once its world is registered, a ride there needs the node RollerCoaster.world.world.
		assertFalse(click(alex, 0, 5, Material.RAILS, 0));
		alex.permissions.add("RollerCoaster.world.world");
		assertTrue(click(alex, 0, 5, Material.RAILS, 0));
		alex.getVehicle().eject();
		// The world stays registered and alex keeps its node; registering pit now also demands
		// RollerCoaster.region.pit.
		host.dispatchCommand(admin, "rc register pit");
		assertFalse(click(alex, 0, 5, Material.RAILS, 0));
		alex.permissions.add("RollerCoaster.region.pit");
		assertTrue(click(alex, 0, 5, Material.RAILS, 0));
	}

	@Test
	void aRiderOfTheNamedCartTakesNoDamageAndCannotClickMinecarts()
	{
		assertEquals(List.of(false, false), hurtAndTouch(alex));
		click(alex, 0, 5, Material.RAILS, 0);
		assertEquals(List.of(true, true), hurtAndTouch(alex));
		// Renaming the cart undoes both cancellations, so they hinge on the name RollarCoaster,
		// not on riding any cart.
		alex.getVehicle().setCustomName("Other");
		assertEquals(List.of(false, false), hurtAndTouch(alex));
	}

/* ********** Helpers ********** */

	private boolean click(final Player player, final double x, final double z, final Material type, final int data)
	{
		// The clicked block sits at y 64 with the given rail data; the result is read after the
		// event, so it is also true for a player already seated.
		host.server.getPluginManager().callEvent(new PlayerInteractEvent(player, new Block(type, new Location(host.world, x, 64, z), (byte) data)));
		return player.isInsideVehicle();
	}

	private List<Boolean> hurtAndTouch(final Player player)
	{
		final EntityDamageEvent damage = new EntityDamageEvent(player);
		final PlayerInteractEntityEvent touch = new PlayerInteractEntityEvent(player, new Minecart(player.getLocation()));
		host.server.getPluginManager().callEvent(damage);
		host.server.getPluginManager().callEvent(touch);
		return List.of(damage.isCancelled(), touch.isCancelled());
	}

	private static List<Double> where(final Location location)
	{
		return List.of(location.getX(), location.getY(), location.getZ());
	}

	private Path file(final String name)
	{
		// The data folder is the plugins folder plus the plug-in name from plugin.yml, as
		// ExampleHost sets it, expected here to be RollerCoaster.
		return new File(plugins, "RollerCoaster/" + name).toPath();
	}

	private YamlConfiguration regions()
	{
		return YamlConfiguration.loadConfiguration(file("regions.yml").toFile());
	}

	private static String last(final List<String> messages)
	{
		return messages.get(messages.size() - 1);
	}
}
