// Stand-in for the game server: loads the plug-ins named on its command line and kills the entities typed in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
}
