// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.inventory;

public interface Inventory {
}
