/*
 * Plug-in entry point: onEnable writes the default config if it is absent, loads it into Files,
 * and binds the addench and addferocity commands to their executors. It also registers itself as a
 * listener, so each joining player gets a new PClass stored under their UUID.
 */
package gk.skyblock;

import gk.skyblock.commands.AddEnchant;
import gk.skyblock.commands.AddFerocityCMD;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        Files.loadFiles(this);
        getCommand("addench").setExecutor(new AddEnchant());
        getCommand("addferocity").setExecutor(new AddFerocityCMD());
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        PClass.playerStats.put(e.getPlayer().getUniqueId(), new PClass(e.getPlayer()));
    }
}
