// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta {

    private final Map<Enchantment, Integer> storedEnchants = new LinkedHashMap<>();

    public Map<Enchantment, Integer> getStoredEnchants() {
        return storedEnchants;
    }

    public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Ignores level limits, and returns false on a changed level; Bukkit returns true for
        // that.
        return storedEnchants.put(enchantment, level) == null;
    }
}
