// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

    private Location location;
    private Material type;

    public Block(Location location, Material type) { this.location = location; this.type = type; }

    public Location getLocation() { return location; }
    public World getWorld() { return location.world(); }
    public int getX() { return location.x(); }
    public int getY() { return location.y(); }
    public int getZ() { return location.z(); }
    public Material getType() { return type; }
    /**
     * Only stores the type, where Bukkit's setType also applies block physics.
     */
    public void setType(Material type) { this.type = type; }
}
