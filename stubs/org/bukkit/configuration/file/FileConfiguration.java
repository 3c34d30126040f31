// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class FileConfiguration {

    private final Map<?, ?> values;

    public FileConfiguration(Map<?, ?> values) {
        this.values = values == null ? new LinkedHashMap<>() : values;
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : String.valueOf(value);
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public FileConfiguration getConfigurationSection(String path) {
        // In this stub a missing path gives an empty section, whereas Bukkit gives null when no
        // default exists.
        return new FileConfiguration((Map<?, ?>) get(path));
    }

    @SuppressWarnings("unchecked")
    public Set<String> getKeys(boolean deep) {
        return (Set<String>) values.keySet();
    }
}
