// Stand-in for the game server: loads the plug-ins named on its command line and kills the entities typed in.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	
	public JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[]{ file.toURI().toURL() }, Server.class.getClassLoader());
		PluginDescriptionFile description;
		try(InputStream stream = loader.findResource("plugin.yml").openStream()){
			description = new PluginDescriptionFile(stream);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		return plugin;
	}
	
	public List<ItemStack> kill(String type, ItemStack drop) throws ReflectiveOperationException {
		Class<? extends LivingEntity> c = Class.forName("org.bukkit.entity." + type).asSubclass(LivingEntity.class);
		// The dead entity is an empty proxy, not a server entity: its handler returns null for
		// every call.
		LivingEntity entity = (LivingEntity) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{ c }, (proxy, method, args) -> null);
		List<ItemStack> drops = new ArrayList<>();
		drops.add(drop);
		// Unlike Bukkit's, this callEvent lets exceptions from handlers escape to the caller.
		pluginManager.callEvent(new EntityDeathEvent(entity, drops));
		return drops;
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		List<JavaPlugin> plugins = new ArrayList<>();
		for(String arg : args){
			JavaPlugin plugin = server.load(new File(arg));
			plugin.onEnable();
			plugins.add(plugin);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;){
			try{
				System.out.println(line + " drops " + server.kill(line.trim(), new ItemStack(Material.BONE, 1)));
			}catch(ClassNotFoundException | ClassCastException e){
				System.out.println(line + " is no entity type");
			}
		}
		for(JavaPlugin plugin : plugins){
			plugin.onDisable();
		}
	}
}
