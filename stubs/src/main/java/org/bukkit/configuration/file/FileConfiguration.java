// Stand-in for Bukkit's FileConfiguration: the values of config.yml over defaults held in memory.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration{
	public Map<String, Object> values;
	private final Map<String, Object> defaults = new HashMap<>();
	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}
	public String getString(String path){
		return (String)values.getOrDefault(path, defaults.get(path));
	}
	public void set(String path, Object value){
		values.put(path, value);
	}
}
