// Stand-in for Bukkit's server: loads the plug-in that plugin.yml names and hands it one player's chat and commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit{
	private static PluginManager pluginManager;
	public static PluginManager getPluginManager(){
		return pluginManager;
	}
	// Arguments: the player's name, the world's name, then the permissions the player holds.
	public static void main(String[] args) throws Exception{
		pluginManager = new PluginManager();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String)yml.get("name"));
		List<String> permissions = Arrays.asList(args).subList(2, args.length);
		Player player = new Player(){
			public String getDisplayName(){
				return args[0];
			}
			public World getWorld(){
				return () -> args[1];
			}
			public void sendMessage(String message){
				System.out.println(message);
			}
			public boolean hasPermission(String name){
				return permissions.contains(name);
			}
		};
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;){
			if(line.startsWith("/")){
				String[] words = line.substring(1).split(" ");
				// Every slash line reaches this plug-in, with the typed word as both name and
				// label; Bukkit gives an alias's registered name and, on false, its usage text.
				if(!plugin.onCommand(player, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length))){
					player.sendMessage("/" + words[0]);
				}
			}else{
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
				pluginManager.callEvent(event);
				System.out.println(String.format(event.getFormat(), player.getDisplayName(), line));
			}
		}
		plugin.onDisable();
	}
}
