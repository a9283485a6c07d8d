// Stand-in for the server API: a plug-in's plugin.yml, read as plain "key: value" lines.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PluginDescriptionFile {
	private final Properties yaml = new Properties();
	
	public PluginDescriptionFile(InputStream stream) throws IOException {
		yaml.load(stream);
	}
	
	public String getName(){
		return yaml.getProperty("name");
	}
	
	public String getVersion(){
		return yaml.getProperty("version");
	}
	
	public String getMain(){
		return yaml.getProperty("main");
	}
}
