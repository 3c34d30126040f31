/*
 * Manages an item's comma-separated Enchants tag. applyEnchant merges new "name level" entries
 * into it by name, translateEnchLevel gives the level text as a Roman numeral, and
 * ultimateEnchants lists the ultimate enchant names, in enum order, with spaces removed.
 */
package gk.skyblock.enchants;

import gk.skyblock.utils.enums.Enchants;
import gk.skyblock.utils.nbt.NBTItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.bukkit.inventory.ItemStack;

public class Enchanting {

    /** Ultimate enchants as the "Enchants" tag names them, without spaces. */
    public static final ArrayList<String> ultimateEnchants = new ArrayList<>();

    static {
        // Filled once when the class loads, e.g. ULTIMATE_WISE becomes "UltimateWise", the same
        // form the tag entries use.
        for (Enchants e : Enchants.values()) {
            if (e.isUltimate()) {
                ultimateEnchants.add(e.getName().replace(" ", ""));
            }
        }
    }

    /**
     * Paired tables, largest value first, that include the subtractive pairs such as 900 and 4, so
     * a greedy pass gives standard numerals.
     */
    private static final int[] ROMAN_VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] ROMAN_NUMERALS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    /** The level as a Roman numeral, e.g. 14 gives "XIV". */
    public static String translateEnchLevel(int level) {
        StringBuilder roman = new StringBuilder();
        for (int i = 0; i < ROMAN_VALUES.length; i++) {
            // Each value is taken as many times as it still fits: 49 takes XL (40), then IX (9),
            // giving "XLIX". A level of 0 or below gives an empty string.
            for (; level >= ROMAN_VALUES[i]; level -= ROMAN_VALUES[i]) {
                roman.append(ROMAN_NUMERALS[i]);
            }
        }
        return roman.toString();
    }

    /** Adds each "name level" entry to the "Enchants" tag, replacing one of the same name. */
    public static ItemStack applyEnchant(ItemStack is, ArrayList<String> enchs) {
        NBTItem nbtItem = new NBTItem(is);
        LinkedHashMap<String, String> byName = new LinkedHashMap<>();
        for (String ench : nbtItem.getString("Enchants").split(",")) {
            // Empty pieces, such as the one an empty tag splits into, are skipped.
            if (!ench.isEmpty()) {
                // The text before the first space is the key. The LinkedHashMap keeps the order in
                // which names were first seen, and a later put replaces the value in place.
                byName.put(ench.split(" ")[0], ench);
            }
        }
        for (String ench : enchs) {
            // New entries win over existing ones with the same name: "Sharpness VI" after
            // "Sharpness V" leaves only "Sharpness VI", at Sharpness's old position.
            byName.put(ench.split(" ")[0], ench);
        }
        nbtItem.setString("Enchants", String.join(",", byName.values()));
        return nbtItem.getItem();
    }
}
