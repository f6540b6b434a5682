// Stand-in for Bukkit's JavaPlugin: the plug-in's base class, with its logger and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin{
	public File dataFolder;
	private final FileConfiguration config = new FileConfiguration();
	public Logger getLogger(){
		return Logger.getLogger(getClass().getSimpleName());
	}
	public void saveDefaultConfig(){
		Path file = configFile();
		if(!Files.exists(file)){
			dataFolder.mkdirs();
			io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), file));
		}
	}
	public FileConfiguration getConfig(){
		if(config.values == null){
			reloadConfig();
		}
		return config;
	}
	public void reloadConfig(){
		// A missing config.yml throws UncheckedIOException here, whereas Bukkit loads an empty
		// config; the bundled config.yml is also not applied as defaults.
		config.values = io(() -> new Yaml().load(Files.readString(configFile())));
	}
	public void saveConfig(){
		io(() -> Files.writeString(configFile(), new Yaml().dumpAsMap(config.values)));
	}
	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
	private Path configFile(){
		return new File(dataFolder, "config.yml").toPath();
	}
	private interface IOAction<T>{
		T run() throws IOException;
	}
	private static <T> T io(IOAction<T> action){
		try{
			return action.run();
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
