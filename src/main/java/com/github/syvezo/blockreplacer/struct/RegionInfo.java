/*
 * These objects hold one region's replacement material and a map from breakable material to
 * respawn delay in seconds, parsed from a config section. Names must match a Material constant
 * exactly, since EnumUtils.isValidEnum is case-sensitive. An invalid or missing replacement logs a
 * severe message and leaves the map empty and replace null. Because of that empty map, the
 * listener returns on every break in that region.
 */
package com.github.syvezo.blockreplacer.struct;

import com.github.syvezo.blockreplacer.BlockReplacer;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.libs.org.apache.commons.lang3.EnumUtils;

public class RegionInfo {

    private String name;
    /**
     * Seconds; the listener multiplies by 20 to get ticks.
     */
    private Map<Material, Integer> respawnTimes;
    private Material replace;

    public RegionInfo(String name, ConfigurationSection blocks, String replaceWith) {
        this.name = name;
        respawnTimes = new HashMap<>();
        if(!EnumUtils.isValidEnum(Material.class, replaceWith)) {
            BlockReplacer.getInstance().getLogger().severe("Couldn't register region " + name + " as " + replaceWith + " is not a valid material...");
        } else {
            replace = Material.getMaterial(replaceWith);
            for(String materialString : blocks.getKeys(false)) {
                if (EnumUtils.isValidEnum(Material.class, materialString)) {
                    Material material = Material.getMaterial(materialString);
                    // getInt yields 0 for a non-numeric value, giving a restore on the next tick.
                    respawnTimes.put(material, blocks.getInt(materialString));
                } else {
                    // Bad block names are skipped individually; the rest of the region still
                    // registers.
                    BlockReplacer.getInstance().getLogger().warning("Couldn't register block " + materialString + " in region " + name);
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public Map<Material, Integer> getRespawnTimes() {
        return respawnTimes;
    }

    public Material getReplace() {
        return replace;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRespawnTimes(Map<Material, Integer> respawnTimes) {
        this.respawnTimes = respawnTimes;
    }

    public void setReplace(Material replace) {
        this.replace = replace;
    }
}
