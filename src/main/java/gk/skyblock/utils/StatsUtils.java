package gk.skyblock.utils;

import gk.skyblock.utils.enums.SkyblockStats;
import gk.skyblock.utils.nbt.NBTItem;

import java.util.LinkedHashMap;

import org.bukkit.inventory.ItemStack;

public class StatsUtils {

    /** The item's stats from its tags such as baseCritChance; a missing or 0 one is left out. */
    public static LinkedHashMap<SkyblockStats, Double> getAttributes(ItemStack is) {
        NBTItem nbtItem = new NBTItem(is);
        LinkedHashMap<SkyblockStats, Double> attributes = new LinkedHashMap<>();
        for (SkyblockStats stat : SkyblockStats.values()) {
            // The tag name is getName without spaces, e.g. CRIT_CHANCE reads baseCritChance.
            double value = nbtItem.getDouble("base" + stat.getName().replace(" ", ""));
            // A stat set to 0 counts as absent, so it gets no lore line.
            if (value != 0) {
                attributes.put(stat, value);
            }
        }
        return attributes;
    }
}
