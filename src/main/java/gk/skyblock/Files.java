/*
 * Reads the plug-in's config into static fields: each key under abilities with its integer value,
 * plus the playerdata folder inside the data folder. These fields stay null or empty until
 * loadFiles runs.
 */
package gk.skyblock;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Files {

    public static FileConfiguration cfg;
    /** Ability name to cooldown in seconds. */
    public static HashMap<String, Integer> abilityMap = new HashMap<>();
    public static File playerDataFolder;

    public static void loadFiles(JavaPlugin plugin) {
        cfg = plugin.getConfig();
        // Clearing first makes a repeated load drop abilities no longer in the config instead of
        // keeping them.
        abilityMap.clear();
        for (String ability : cfg.getConfigurationSection("abilities").getKeys(false)) {
            abilityMap.put(ability, cfg.getInt("abilities." + ability));
        }
        playerDataFolder = new File(plugin.getDataFolder(), "playerdata");
    }
}
