/*
 * On enable, this writes the default config if none exists and stores the plugin as a static
 * instance. It then builds one RegionInfo per key under "regions", keyed by the lower-cased key.
 * Finally it registers a single BlockBreakListener that shares that map.
 */
package com.github.syvezo.blockreplacer;

import com.github.syvezo.blockreplacer.listener.BlockBreakListener;
import com.github.syvezo.blockreplacer.struct.RegionInfo;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BlockReplacer extends JavaPlugin {

    private static BlockReplacer instance;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Set before any RegionInfo is built, because RegionInfo logs through getInstance().
        instance = this;
        Map<String, RegionInfo> info = new HashMap<>();
        for(String key : getConfig().getConfigurationSection("regions").getKeys(false)) {
            RegionInfo regionInfo = new RegionInfo(key.toLowerCase(), getConfig().getConfigurationSection("regions." + key + ".blocks"),
                    getConfig().getString("regions." + key + ".replace-with"));
            // Lower-cased so lookups by lower-cased WorldGuard region id match whatever case the
            // config used.
            info.put(key.toLowerCase(), regionInfo);
        }
        BlockBreakListener listener = new BlockBreakListener(info);
        getServer().getPluginManager().registerEvents(listener, this);
    }

    public static BlockReplacer getInstance() {
        return instance;
    }
}
