/*
 * Builds an item's display name and lore from its rarity, reforge prefix and stat map, writes the
 * meta back into the item and returns that same item.
 */
package gk.skyblock.listeners;

import gk.skyblock.utils.enums.Rarity;
import gk.skyblock.utils.enums.SkyblockStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.apache.commons.lang.WordUtils;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ReforgeUse {

    /**
     * Names the item in the rarity's colour, after the reforge; an unnamed item takes its type's.
     * The lore becomes a line for each attribute, e.g. "Ferocity: +12", then the rarity.
     */
    public static ItemStack changeReforgeLore(ItemStack is, ItemMeta meta, Rarity rarity, String reforge, String name,
                                              List<String> lore, Map<SkyblockStats, Double> attributes, boolean flag,
                                              Object object, String text, int number) {
        // A null name falls back to the material, so IRON_SWORD gives "Iron Sword". A given name
        // is stripped of its colour codes, so only the rarity colour applies.
        String baseName = name == null ? WordUtils.capitalizeFully(is.getType().name().replace('_', ' ')) : ChatColor.stripColor(name);
        // An empty reforge adds nothing, so no leading space appears; "Sharp" with "Blade" gives
        // "Sharp Blade".
        meta.setDisplayName(rarity.getColor() + (reforge.isEmpty() ? "" : reforge + " ") + baseName);
        List<String> newLore = new ArrayList<>();
        for (Map.Entry<SkyblockStats, Double> stat : attributes.entrySet()) {
            // A trailing ".0" is dropped: 20.0 prints as "20", while 2.5 and 10.05 stay as they
            // are.
            String value = String.valueOf(stat.getValue()).replaceAll("\\.0$", "");
            // Zero and positive values get a plus sign; a negative value already carries its
            // minus.
            newLore.add(ChatColor.GRAY + stat.getKey().getName() + ": " + (stat.getValue() < 0 ? "" : "+") + value);
        }
        // The rarity line always comes last, in the rarity's colour and in bold.
        newLore.add(rarity.getColor() + "" + ChatColor.BOLD + rarity.name());
        meta.setLore(newLore);
        is.setItemMeta(meta);
        return is;
    }
}
