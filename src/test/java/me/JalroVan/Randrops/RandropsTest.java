/*
 * Tests the plug-in against the stubbed server, loading a fresh instance from target/classes
 * before each test. Most tests enable it, kill an entity type holding one bone, and check the drop
 * list that its listener changed in place. The last test samples the quantity and continue rules
 * 200 times to pin their ranges.
 */
package me.JalroVan.Randrops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class RandropsTest {
	private Server server = new Server();
	private Randrops plugin;
	private ItemStack bone = new ItemStack(Material.BONE, 1);
	
	@Before
	public void load() throws Exception {
		plugin = (Randrops) server.load(new File("target/classes"));
	}
	
	@Test
	public void enableAndDisableLogBanners(){
		List<String> logged = new ArrayList<>();
		// The filter only records each message; because add returns true, each record is still
		// logged.
		plugin.logger.setFilter(r -> logged.add(r.getMessage()));
		plugin.onEnable();
		plugin.onDisable();
		assertEquals(Arrays.asList("Randrops Version 1.0 has been enabled!", "Randrops has been disabled!"), logged);
	}
	
	@Test
	public void mobsLoseNormalDropForRandomItems() throws Exception {
		plugin.onEnable();
		for(String type : new String[]{ "Creature", "Slime", "MagmaCube", "Bat" }){
			List<ItemStack> drops = server.kill(type, bone);
			assertFalse(type, drops.isEmpty());
			for(ItemStack item : drops){
				// The != compares identity, so the original bone instance must be gone, while each
				// item's type must come from the plug-in's ma array.
				assertTrue(type, item != bone && Arrays.asList(plugin.ma).contains(item.getType()));
			}
		}
	}
	
	@Test
	public void witherKeepsItsStar() throws Exception {
		plugin.onEnable();
		List<ItemStack> drops = server.kill("Wither", bone);
		assertEquals("1 NETHER_STAR", drops.get(0).toString());
		assertTrue(drops.size() > 1 && !drops.contains(bone));
	}
	
	@Test
	public void otherEntitiesKeepTheirDrops() throws Exception {
		plugin.onEnable();
		List<ItemStack> drops = server.kill("LivingEntity", bone);
		assertEquals(1, drops.size());
		assertSame(bone, drops.get(0));
	}
	
	@Test
	public void quantityAndContinueRules(){
		Set<Integer> quantities = new HashSet<>();
		boolean stopped = false;
		for(int n = 0; n < 200; n++){
			assertEquals(1, plugin.randomizeQ(Material.CAKE));
			quantities.add(plugin.randomizeQ(Material.PAPER));
			assertTrue(plugin.ifToContinue(1));
			// ifToContinue(2) only has to fail once in 200 calls for stopped to become true.
			stopped |= !plugin.ifToContinue(2);
		}
		// PAPER must give each of 1, 2 and 3, and nothing else, across the samples.
		assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), quantities);
		assertTrue(stopped);
	}
}
