/*
 * Static options loaded from a classpath properties file and read by key; loadProperties is shared
 * with GlobalHttpConfig for its own file.
 */
package com.nd.smartcan.frame.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 全局选项，默认配置来自 maf/global_options.properties
 */
public final class GlobalOptions {
    private static final Properties sOptions = new Properties();

    private GlobalOptions() {
    }

    public static void loadGlobalConfig() {
        loadProperties(sOptions, "maf/global_options.properties");
    }

    public static String getConfig(String key) {
        return sOptions.getProperty(key);
    }

    /**
     * 读取类路径上的配置文件（UTF-8），文件不存在时不改动 properties
     */
    public static void loadProperties(Properties properties, String resource) {
        // The resource is found through this class's loader; a missing file is skipped without
        // error, and getConfig then returns null for its keys.
        InputStream in = GlobalOptions.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            return;
        }
        try {
            // Reading through a UTF-8 reader allows non-ASCII values without escapes, unlike
            // Properties.load on a raw stream, which uses ISO 8859-1; keys already present are
            // replaced.
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + resource, e);
        }
    }
}
