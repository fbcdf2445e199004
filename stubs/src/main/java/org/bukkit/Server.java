// Bukkit stand-in for the server and its plugin manager; main is the example.
package org.bukkit;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private World world;
    private Listener listener;
    private Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long tick;
    private int placed;

    public Server(File folder) throws Exception {
        world = new World(folder.getPath());
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        for(int i = 2; i < args.length; i++) {
            System.out.println(server.breakTwice(args[0], args[1], args[i]));
        }
    }

    /**
     * Returns itself, where Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() { return this; }
    /**
     * Keeps only the latest listener, where Bukkit registers every one.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }
    public void runTaskLater(Runnable task, long delay) { tasks.put(task, tick + delay); }

    private void tick() {
        tick++;
        for(Runnable task : new ArrayList<>(tasks.keySet())) {
            if(tasks.get(task) <= tick) {
                tasks.remove(task);
                task.run();
            }
        }
    }

    private String breakBlock(Block block, String mode) throws Exception {
        BlockBreakEvent event = new BlockBreakEvent(block, () -> GameMode.valueOf(mode));
        // Invokes every @EventHandler method with this event and ignores priority and
        // ignoreCancelled, unlike Bukkit's type-matched, priority-ordered dispatch.
        for(Method method : listener.getClass().getMethods()) {
            if(method.isAnnotationPresent(EventHandler.class)) {
                method.invoke(listener, event);
            }
        }
        if(event.isCancelled()) {
            return "cancelled";
        }
        block.setType(Material.AIR);
        return "broken";
    }

    public String breakTwice(String regionId, String mode, String material) throws Exception {
        BlockVector3 point = BlockVector3.at(placed, 0, 0);
        Block block = new Block(new Location(world, placed++, 0, 0), Material.valueOf(material));
        WorldGuard.getInstance().get(world).addRegion(new ProtectedRegion(regionId, point, point));
        long start = tick;
        breakBlock(block, mode);
        String line = material + ": broken to " + block.getType();
        tick();
        tick();
        line += ", 2 ticks later " + block.getType() + ", breaking it again: " + breakBlock(block, mode);
        while(!tasks.isEmpty()) {
            tick();
        }
        return line + ", in the end " + block.getType() + " at tick " + (tick - start);
    }
}
