/*
 * Replaces the loot of dying mobs with random items. When enabled, the plugin registers itself as
 * the listener for entity deaths. Each qualifying death clears the normal drops and adds a nether
 * star for a Wither. It then draws items in rounds: each round picks a material from the fixed
 * pool with randomizeMaterial and a quantity with randomizeQ. Before each round, ifToContinue
 * decides whether it happens, using a fresh die with one more side each time.
 */
package me.JalroVan.Randrops;

import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Creature;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Wither;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Randrops extends JavaPlugin implements Listener {
	
	public final Logger logger = Logger.getLogger("Minecraft");
    public static Randrops plugin;
    
    /**
     * Pool of 60 materials; each draw picks an index uniformly, so every entry starts at a chance
     * of 1/60.
     */
    Material[] ma = { Material.RAILS, Material.APPLE, Material.ARROW,
    	             Material.BLAZE_POWDER, Material.BLAZE_ROD, Material.BONE, Material.BOOK,
    	             Material.BOWL, Material.BROWN_MUSHROOM, Material.BUCKET, Material.CACTUS,
    	             Material.CAKE, Material.CARROT_ITEM, Material.CLAY_BALL, Material.COMPASS,
    	             Material.NETHER_STALK, Material.COOKIE, Material.DEAD_BUSH, Material.DIAMOND,
    	             Material.GRASS, Material.DOUBLE_PLANT, Material.EGG, Material.EMERALD,
    	             Material.ENDER_PEARL,Material.FEATHER, Material.FLINT, Material.GHAST_TEAR,
    	             Material.GLASS_BOTTLE, Material.GLOWSTONE_DUST, Material.GOLD_NUGGET,
    	             Material.GOLDEN_APPLE, Material.GOLDEN_CARROT, Material.HAY_BLOCK,
    	             Material.INK_SACK, Material.LEATHER, Material.LONG_GRASS, Material.MAGMA_CREAM,
    	             Material.MELON, Material.NAME_TAG, Material.NETHER_STAR, Material.PAPER,
    	             Material.POTATO_ITEM, Material.PUMPKIN_SEEDS, Material.QUARTZ, Material.RED_MUSHROOM,
    	             Material.RED_ROSE, Material.REDSTONE, Material.ROTTEN_FLESH, Material.SAPLING,
    	             Material.SEEDS, Material.SLIME_BALL, Material.SNOW_BALL, Material.STICK,
    	             Material.STRING, Material.SUGAR_CANE, Material.SULPHUR, Material.VINE,
    	             Material.WHEAT, Material.YELLOW_FLOWER, Material.IRON_INGOT };
    
    @Override
    public void onEnable() {
    	PluginManager pm = this.getServer().getPluginManager();
    	// Without this registration onEntityDeath would never be called.
    	pm.registerEvents(this, this);
    	//Banner!
        PluginDescriptionFile pdfFile = this.getDescription();
        logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " has been enabled!");
    }
    
    @Override
    public void onDisable() {
    	PluginDescriptionFile pdfFile = this.getDescription();
        logger.info(pdfFile.getName() + " has been disabled!");
    }
    
    /**
     * Round 1 always passes; round n passes only if an n-sided die shows 1, so round 3 passes with
     * chance 1/3.
     */
    public boolean ifToContinue(int n){
    	if(n == 1){
    		return true;
    	}
    	
    	Dice d = new Dice(n);
    	d.roll();
    	
    	if(d.getUpNum() == 1){
    		return true;	//continue to drop the item
    	}else{
    		return false;	//stop
    	}
    }
    
    public Material randomizeMaterial(){
    	int j = (int)(Math.random()*ma.length);
    	
		// The reroll is final except for the nether star, so a listed item needs a listed first
		// pick (23 of 60) followed by drawing it again: a diamond ends up at 23/3600.
		if(
				ma[j] == Material.DIAMOND || ma[j] == Material.EMERALD ||	//rarer items are rerolled once
				ma[j] == Material.BLAZE_ROD || ma[j] == Material.BLAZE_POWDER ||
				ma[j] == Material.GOLDEN_APPLE || ma[j] == Material.GOLDEN_CARROT ||
				ma[j] == Material.ENDER_PEARL || ma[j] == Material.GHAST_TEAR ||
				ma[j] == Material.RAILS || ma[j] == Material.BUCKET || ma[j] == Material.CAKE ||
				ma[j] == Material.COMPASS || ma[j] == Material.GLASS_BOTTLE ||
				ma[j] == Material.GLOWSTONE_DUST || ma[j] == Material.REDSTONE ||
				ma[j] == Material.MAGMA_CREAM || ma[j] == Material.NAME_TAG ||
				ma[j] == Material.QUARTZ || ma[j] == Material.SLIME_BALL ||
				ma[j] == Material.SULPHUR || ma[j] == Material.HAY_BLOCK ||
				ma[j] == Material.NETHER_STALK || ma[j] == Material.NETHER_STAR
				){
			j = (int)(Math.random()*ma.length);
		}
		
		// A nether star still chosen after the first check is replaced by a third draw.
		if(ma[j] == Material.NETHER_STAR){	//nether star gets a second reroll
			j = (int)(Math.random()*ma.length);
		}
		
		return ma[j];
    }
    
    public int randomizeQ(Material mat){
    	int j = 1;
    	// Stackable items get 1 to 3 with equal chance; items with a maximum stack size of 1
    	// always come as one.
    	if(mat.getMaxStackSize() > 1){
    		j = (int) (1 + Math.random()*3);
    	}
    	
    	return j;
    }
    
    @EventHandler
    public void onEntityDeath( EntityDeathEvent e ) {
    	LivingEntity entity = e.getEntity();
    	
    	// Other entities, such as players, keep their normal drops.
    	if(! ( (entity instanceof Creature) || (entity instanceof Slime) || (entity instanceof MagmaCube) || (entity instanceof Bat) ) ){
    		return;
    	}
    	
    	// Clearing first means only the items added below drop.
    	e.getDrops().clear();
    	
    	//Cope with the Wither
    	if(entity instanceof Wither){
        	e.getDrops().add(new ItemStack(Material.NETHER_STAR,1));
    	}
    	
    	//Randomization
    	int i = 1;	//i is the number of the round
    	
    	// Surviving rounds 1 to k has chance 1/k!, so a second item comes half the time and a
    	// third one time in six, about 1.72 items on average.
    	while(ifToContinue(i)){
    		i++;
			Material mat = randomizeMaterial();	//Material chosen here.

        	e.getDrops().add(new ItemStack(mat,randomizeQ(mat)));	//Quantity chosen here.
    	}
    }
}
