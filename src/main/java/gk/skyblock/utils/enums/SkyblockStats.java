/*
 * Lists the item and player stats. StatsUtils builds tag keys from getName with the spaces
 * removed, so CRIT_CHANCE reads the tag baseCritChance.
 */
package gk.skyblock.utils.enums;

import org.apache.commons.lang.WordUtils;

public enum SkyblockStats {
    HEALTH, MAX_HEALTH, DEFENSE, TRUE_DEFENSE, STRENGTH, SPEED, CRIT_CHANCE, CRIT_DAMAGE,
    ATTACK_SPEED, FEROCITY, DAMAGE, ABILITY_DAMAGE, MANA, MAX_MANA, MAGIC_FIND, PET_LUCK,
    SEA_CREATURE_CHANCE, MINING_SPEED, MINING_FORTUNE, FARMING_FORTUNE, FORAGING_FORTUNE;

    /** The stat as players read it, e.g. "Crit Chance". */
    public String getName() {
        return WordUtils.capitalizeFully(name().replace('_', ' '));
    }
}
