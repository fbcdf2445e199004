/*
 * Runs the plugin end to end on the stub Server: each test optionally writes config.yml into a
 * temporary plugins/BlockReplacer folder, starts a server, and checks the breakTwice report for
 * one fresh block in a one-block region.
 */
package com.github.syvezo.blockreplacer;

import static org.junit.Assert.*;

import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BlockReplacerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server start(String config) throws Exception {
        if(config != null) {
            Files.writeString(folder.newFolder("plugins", "BlockReplacer").toPath().resolve("config.yml"), config);
        }
        return new Server(folder.getRoot());
    }

    /**
     * This is the outcome for an ignored block: AIR two ticks on, the second break succeeds, and
     * no task keeps the clock past tick 2.
     */
    private static void assertLeftAlone(String line) {
        assertTrue(line, line.endsWith(": broken to AIR, 2 ticks later AIR, breaking it again: broken, in the end AIR at tick 2"));
    }

    @Test
    public void respawnAndGuard() throws Exception {
        assertEquals("STONE: broken to AIR, 2 ticks later BEDROCK, breaking it again: cancelled, in the end STONE at tick 600",
                start(null).breakTwice("MINE", "SURVIVAL", "STONE"));
    }

    @Test
    public void leftAlone() throws Exception {
        Server server = start(null);
        assertLeftAlone(server.breakTwice("mine", "CREATIVE", "STONE"));
        assertLeftAlone(server.breakTwice("mine", "SURVIVAL", "DIRT"));
        assertLeftAlone(server.breakTwice("other", "SURVIVAL", "STONE"));
    }

    @Test
    public void configMistakes() throws Exception {
        Server server = start("regions: {bad: {replace-with: NOTHING, blocks: {STONE: 1}},"
                + " Quarry: {replace-with: COBBLESTONE, blocks: {NOTHING: 1, GOLD_ORE: 2}}}");
        // An unknown replace-with material leaves that whole region unhandled.
        assertLeftAlone(server.breakTwice("bad", "SURVIVAL", "STONE"));
        // Region ids match regardless of case, the unknown NOTHING block key is skipped, and a
        // value of 2 restores at tick 40, so 20 ticks per unit.
        assertTrue(server.breakTwice("qUARRY", "SURVIVAL", "GOLD_ORE").endsWith("in the end GOLD_ORE at tick 40"));
    }
}
