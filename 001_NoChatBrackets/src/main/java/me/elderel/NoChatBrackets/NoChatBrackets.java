/*
 * Bukkit plugin that sets each chat message's format from a configurable template, filling in the
 * player's display name, world name and the message slot. Senders with permission can reload or
 * replace that template by command. The listener reads the config on every chat event, so a reload
 * or set applies to the next message.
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

public class NoChatBrackets extends JavaPlugin implements Listener{
	public void onEnable(){
		getLogger().info("NoChatBrackets enabled!");
		Bukkit.getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
		getConfig().addDefault("Format", "%name%: %message%");
	}
	public void onDisable(){
		getLogger().info("NoChatBrackets disabled!");
	}
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		// %message% becomes %2$s, the message argument when the format is applied. The name and
		// world get their % doubled so they are not read as specifiers; for example, a display
		// name "50%" becomes "50%%".
		String format = getConfig().getString("Format")
				.replace("%message%", "%2$s")
				.replace("%world%", e.getPlayer().getWorld().getName().replace("%", "%%"))
				.replace("%name%", e.getPlayer().getDisplayName().replace("%", "%%"));
		e.setFormat(ChatColor.translateAlternateColorCodes('&', format));
	}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if(cmd.getName().equalsIgnoreCase("ncb") || cmd.getName().equalsIgnoreCase("nochatbrackets")){
			if(args.length == 0){
				if(sender.hasPermission("ncb.cmd")){
					sender.sendMessage("§3[§5No§6Chat§1Brackets§3] §6/nochatbrackets reload");
					sender.sendMessage("§3[§5No§6Chat§1Brackets§3] §6/nochatbrackets set <format>");
				}
			}else if(sender.hasPermission("ncb.cmd")){
				if(args[0].equalsIgnoreCase("reload")){
					reloadConfig();
					sender.sendMessage("§3[§5No§6Chat§1Brackets§3] §6Config reloaded.");
				}else if(args[0].equalsIgnoreCase("set")){
					if(args.length == 1){
						sender.sendMessage("§3[§5No§6Chat§1Brackets§3] §6/nochatbrackets set <format>");
					}else{
						String format = "";
						// Each argument after "set" is followed by a space, so the saved format
						// ends with one. For example, args "set", "&a%name%:", "%message%" give
						// "&a%name%: %message% ".
						for(int i = 1; i < args.length; i++){
							format+=args[i] + " ";
						}
						getConfig().set("Format", format);
						saveConfig();
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "§3[§5No§6Chat§1Brackets§3] §6You set the format to §f" + format));
					}
				}
			}
			// Returns true for every ncb command, including senders without permission, who get no
			// reply.
			return true;
		}
		return false;
	}
}
