// Bukkit stand-in.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public record ConfigurationSection(Map<String, Object> values) {

    public Set<String> getKeys(boolean deep) { return values.keySet(); }
    /**
     * A missing path gives a section wrapping null, not null as in Bukkit.
     */
    public ConfigurationSection getConfigurationSection(String path) { return new ConfigurationSection((Map) get(path)); }
    public String getString(String path) { return Objects.toString(get(path), null); }
    public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }

    private Object get(String path) {
        Object value = values;
        for(String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }
}
