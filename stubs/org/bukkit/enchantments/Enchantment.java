// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.enchantments;

import com.google.common.base.Enums;

public enum Enchantment {
    PROTECTION_ENVIRONMENTAL, THORNS, DAMAGE_ALL, DAMAGE_UNDEAD, KNOCKBACK, FIRE_ASPECT, LOOT_BONUS_MOBS, DIG_SPEED,
    SILK_TOUCH, DURABILITY, ARROW_DAMAGE;

    public static Enchantment getByName(String name) {
        return Enums.getIfPresent(Enchantment.class, name).orNull();
    }

    public String getName() {
        return name();
    }
}
