// Stand-in for the plug-in's NBT item library (no registry serves it): only the members it calls.
package gk.skyblock.utils.nbt;

import java.util.Set;

import org.bukkit.inventory.ItemStack;

/** Works on a copy of the item: getItem returns the changed copy. */
public class NBTItem {

    private final ItemStack item;

    public NBTItem(ItemStack item) {
        this.item = new ItemStack(item);
    }

    public ItemStack getItem() {
        return item;
    }

    public Set<String> getKeys() {
        return item.getTags().keySet();
    }

    public String getString(String key) {
        Object value = item.getTags().get(key);
        return value instanceof String ? (String) value : "";
    }

    public double getDouble(String key) {
        Object value = item.getTags().get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(item.getTags().get(key));
    }

    public void setString(String key, String value) {
        item.getTags().put(key, value);
    }

    public void setDouble(String key, double value) {
        item.getTags().put(key, value);
    }
}
