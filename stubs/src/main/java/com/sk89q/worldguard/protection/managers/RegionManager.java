// WorldGuard stand-in.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.List;

public record RegionManager(List<ProtectedRegion> regions) {

    /**
     * Keeps duplicate ids, where WorldGuard replaces the region with the same id.
     */
    public void addRegion(ProtectedRegion region) { regions.add(region); }

    public ApplicableRegionSet getApplicableRegions(BlockVector3 point) {
        return regions.stream().filter(region -> region.contains(point)).toList()::iterator;
    }
}
