// WorldGuard stand-in.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;

public record ProtectedRegion(String id, BlockVector3 min, BlockVector3 max) {

    public String getId() { return id; }

    /**
     * Inclusive corner-to-corner box test, like WorldGuard's cuboid regions; polygonal regions
     * test otherwise.
     */
    public boolean contains(BlockVector3 point) {
        return point.x() >= min.x() && point.x() <= max.x() && point.y() >= min.y() && point.y() <= max.y()
                && point.z() >= min.z() && point.z() <= max.z();
    }
}
