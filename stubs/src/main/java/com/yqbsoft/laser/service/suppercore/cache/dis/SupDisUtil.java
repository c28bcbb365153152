package com.yqbsoft.laser.service.suppercore.cache.dis;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for the maker's settings cache (not served by any registry): getMap(mapName, key) looks the key up in the
 * properties file named by the system property supdis.file, as "mapName.key" or plain "key" (null when unset or absent).
 */
public class SupDisUtil {

    public static String getMap(String mapName, String key) {
        String file = System.getProperty("supdis.file");
        if (null == file || file.isEmpty()) {
            return null;
        }
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (Exception e) {
            return null;
        }
        String value = properties.getProperty(mapName + "." + key);
        return null != value ? value : properties.getProperty(key);
    }
}
