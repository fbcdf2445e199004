package com.github.syvezo.blockreplacer.listener;

import com.github.syvezo.blockreplacer.BlockReplacer;
import com.github.syvezo.blockreplacer.struct.RegionInfo;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class BlockBreakListener implements Listener {

    /**
     * Keyed by lower-cased region id, built once at enable.
     */
    private Map<String, RegionInfo> info;
    /**
     * Locations waiting for restoration: the handler adds them and the delayed restore task
     * removes them.
     */
    private Set<Location> broken;

    public BlockBreakListener(Map<String, RegionInfo> info) {
        this.info = info;
        broken = new HashSet<>();
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
    public void onBlockBreak(BlockBreakEvent event) {
        if(event.getPlayer().getGameMode() == GameMode.CREATIVE) {
            return;
        }
        // Cancelling stops players from mining the replacement (or air) before the original
        // returns.
        if(broken.contains(event.getBlock().getLocation())) {
            event.setCancelled(true);
            return;
        }
        // Null when WorldGuard has no region manager for this world, in which case the break is
        // left alone.
        RegionManager regions = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(event.getBlock().getWorld()));
        if(regions == null) {
            return;
        }
        Block block = event.getBlock();
        ApplicableRegionSet applicableRegionSet = regions.getApplicableRegions(BlockVector3.at(block.getX(), block.getY(), block.getZ()));
        for(ProtectedRegion region : applicableRegionSet) {
            RegionInfo regionInfo = info.get(region.getId().toLowerCase());
            if(regionInfo != null) {
                // Returning here ends the loop, so later regions covering the same block are not
                // checked once a configured region lacks this type.
                if(!regionInfo.getRespawnTimes().containsKey(event.getBlock().getType())) {
                    return;
                }
                Material initialType = event.getBlock().getType();
                // If several configured regions overlap the block and all list its type, each one
                // schedules its own pair of tasks.
                broken.add(event.getBlock().getLocation());
                // The delay is in seconds, times 20 ticks; 30 gives 600 ticks. It restores only if
                // the replacement is still there, and frees the location either way.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        // If something else now occupies the spot, it is left as is.
                        if(block.getType() == regionInfo.getReplace()) {
                            block.setType(initialType);
                        }
                        broken.remove(block.getLocation());
                    }
                }.runTaskLater(BlockReplacer.getInstance(), 20 * regionInfo.getRespawnTimes().get(block.getType()));
                // The restore delay above was computed from the block's type at scheduling time,
                // which is still the original type. Two ticks after the ordinary break turns it to
                // air, the spot is overwritten with the replacement.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        block.setType(regionInfo.getReplace());
                    }
                }.runTaskLater(BlockReplacer.getInstance(), 2);
            }
        }
    }
}
