/*
 * Rarity tiers from COMMON to SPECIAL. Each is bound to the chat colour that ReforgeUse applies to
 * the item name and the rarity lore line.
 */
package gk.skyblock.utils.enums;

import net.md_5.bungee.api.ChatColor;

public enum Rarity {
    COMMON(ChatColor.WHITE), UNCOMMON(ChatColor.GREEN), RARE(ChatColor.BLUE), EPIC(ChatColor.DARK_PURPLE),
    LEGENDARY(ChatColor.GOLD), MYTHIC(ChatColor.LIGHT_PURPLE), SPECIAL(ChatColor.RED);

    private final ChatColor color;

    Rarity(ChatColor color) {
        this.color = color;
    }

    public ChatColor getColor() {
        return color;
    }
}
