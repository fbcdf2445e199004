// Bukkit stand-in: the server's copy of commons-lang3.
package org.bukkit.craftbukkit.libs.org.apache.commons.lang3;

public class EnumUtils extends org.apache.commons.lang3.EnumUtils {
}
