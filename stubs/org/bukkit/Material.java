// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit;

import com.google.common.base.Enums;

public enum Material {
    AIR, STICK, ENCHANTED_BOOK, WOOD_SWORD, STONE_SWORD, IRON_SWORD, GOLD_SWORD, DIAMOND_SWORD, BOW;

    public static Material getMaterial(String name) {
        return Enums.getIfPresent(Material.class, name).orNull();
    }
}
