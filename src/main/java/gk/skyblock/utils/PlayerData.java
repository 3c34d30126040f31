/*
 * Reads one stat for a player from the YAML file named by their UUID in Files' playerdata folder.
 * The file is loaded afresh on each call, so Files.loadFiles must have run first.
 */
package gk.skyblock.utils;

import gk.skyblock.Files;
import gk.skyblock.utils.enums.SkyblockStats;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerData {

    /** The stat's level in playerdata/UUID.yml (e.g. MANA: 150); 0 when not listed. */
    public static int getPlayerStatLvl(Player p, SkyblockStats stat) {
        File file = new File(Files.playerDataFolder, p.getUniqueId() + ".yml");
        return YamlConfiguration.loadConfiguration(file).getInt(stat.name());
    }
}
