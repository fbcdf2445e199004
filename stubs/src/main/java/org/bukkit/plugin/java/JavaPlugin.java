// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private Server server;
    private File dataFolder;
    private ConfigurationSection config;

    public abstract void onEnable();

    public void init(Server server, File dataFolder) { this.server = server; this.dataFolder = dataFolder; }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        try {
            if(!file.exists()) {
                dataFolder.mkdirs();
                Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
            }
            config = new ConfigurationSection(new Yaml().load(Files.readString(file.toPath())));
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * This stays null until saveDefaultConfig runs, which here also loads the file, whereas
     * Bukkit's getConfig loads it lazily with jar defaults.
     */
    public ConfigurationSection getConfig() { return config; }
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getGlobal(); }
}
