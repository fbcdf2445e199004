// WorldGuard stand-in, its own platform and region container.
package com.sk89q.worldguard;

import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;

public class WorldGuard {

    private static final WorldGuard instance = new WorldGuard();
    private Map<World, RegionManager> managers = new HashMap<>();

    public static WorldGuard getInstance() { return instance; }
    public WorldGuard getPlatform() { return this; }
    public WorldGuard getRegionContainer() { return this; }
    /**
     * Makes an empty manager for any new world, where WorldGuard's container can return null.
     */
    public RegionManager get(World world) { return managers.computeIfAbsent(world, key -> new RegionManager(new ArrayList<>())); }
}
