// Bukkit stand-in.
package org.bukkit;

public enum Material {
    AIR, BEDROCK, COBBLESTONE, STONE, DIRT, COAL_ORE, IRON_ORE, GOLD_ORE;

    /**
     * Throws on an unknown name, where Bukkit returns null.
     */
    public static Material getMaterial(String name) { return valueOf(name); }
}
