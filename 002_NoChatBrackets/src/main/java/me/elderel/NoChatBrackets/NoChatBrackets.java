/*
 * Replaces the chat format of each chat event with a template read from the config key "Format",
 * filling %name%, %world% and %message% and translating '&' color codes. Because the template is
 * read on every event, a new format saved by the set subcommand or loaded by reload applies from
 * the next message on.
 */
package me.elderel.NoChatBrackets;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class NoChatBrackets extends JavaPlugin implements Listener {
	
	public void onEnable(){
		getLogger().info("NoChatBrackets enabled!");
		Bukkit.getPluginManager().registerEvents(this, this);
		this.saveDefaultConfig();
		// The default goes into the in-memory config only and serves as a fallback when the loaded
		// file lacks a Format key.
		this.getConfig().addDefault("Format", "%name%: %message%");
	}
	
	public void onDisable(){
		getLogger().info("NoChatBrackets disabled!");
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		// the result is used as a format string, so literal '%' must be escaped
		e.setFormat(
				ChatColor.translateAlternateColorCodes('&', 
				this.getConfig().getString("Format")
				.replace("%name%", e.getPlayer().getDisplayName().replace("%", "%%"))
				.replace("%world%", e.getPlayer().getWorld().getName().replace("%", "%%"))
				.replace("%message%", e.getMessage().replace("%", "%%"))
				));
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("ncb") || cmd.getName().equalsIgnoreCase("nochatbrackets")){
			
			if(args.length == 0){
				if(sender.hasPermission("ncb.cmd")){
					sender.sendMessage("§3[§5No§6Chat§1Brackets§3] §6/nochatbrackets reload");
					sender.sendMessage("§3[§5No§6Chat§1Brackets§3] §6/nochatbrackets set <format>");
				}else{
					sender.sendMessage("§4You do not have permission to do this!");
				}
				
			}else if(!sender.hasPermission("ncb.cmd")){
				sender.sendMessage("§4You do not have permission to do this!");
				
			}else if(args[0].equalsIgnoreCase("reload")){
				this.reloadConfig();
				sender.sendMessage("§3[§5No§6Chat§1Brackets§3] §6Config reloaded.");
				
			}else if(args[0].equalsIgnoreCase("set")){
				// Any length other than 1 means at least one word follows "set".
				if(args.length != 1){
					String format = "";
					
					// Each argument gets a trailing space, so "set &a%name%: %message%" stores
					// "&a%name%: %message% ", with a space at the end.
					for(int i = 1; i < args.length; i++){
						format = format + args[i] + " ";
					}
					
					this.getConfig().set("Format", format);
					this.saveConfig();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
							"§3[§5No§6Chat§1Brackets§3] §6You set the format to §f" 
									+ format 
									));
				}else{
					sender.sendMessage("§3[§5No§6Chat§1Brackets§3] §6/nochatbrackets set <format>");
				}
			}
			
			// Returns true for every ncb or nochatbrackets call, even an unknown subcommand.
			return true;
		}	
		
		return false;
	}
	

}
