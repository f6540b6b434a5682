// Stand-in for Bukkit's Listener: marks a class that holds event handlers.
package org.bukkit.event;

public interface Listener{
}
