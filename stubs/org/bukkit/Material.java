// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit;

import com.google.common.base.Enums;

public enum Material {
    AIR, ENCHANTED_BOOK, IRON_SWORD, DIAMOND_SWORD;

    public static Material getMaterial(String name) {
        return Enums.getIfPresent(Material.class, name).orNull();
    }
}
