// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static PluginManager pluginManager;

    public static String getVersion() {
        return "StandIn (MC: 1.8.8)";
    }

    public static PluginManager getPluginManager() {
        // Null until setPluginManager is called; Bukkit takes it from the server instead.
        return pluginManager;
    }

    /** Set by the stand-in server when it starts. */
    public static void setPluginManager(PluginManager manager) {
        pluginManager = manager;
    }
}
