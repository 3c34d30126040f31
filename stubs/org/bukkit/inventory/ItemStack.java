// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;
    private final Map<String, Object> tags;

    public ItemStack(Material type) {
        this.type = type;
        meta = type == Material.ENCHANTED_BOOK ? new EnchantmentStorageMeta() : new ItemMeta();
        tags = new LinkedHashMap<>();
    }

    public ItemStack(ItemStack item) {
        type = item.type;
        meta = item.meta;
        tags = new LinkedHashMap<>(item.tags);
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        // The same meta object each call; Bukkit returns a copy.
        return meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        return true;
    }

    /** Stand-in only: the NBT tags a real server keeps in its item; a copy copies them, not the meta. */
    public Map<String, Object> getTags() {
        return tags;
    }
}
