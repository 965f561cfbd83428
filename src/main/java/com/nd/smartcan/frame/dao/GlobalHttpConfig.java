/*
 * Holds the global values for ${Name} placeholders in data-layer URLs, which CacheDao falls back
 * to when a query has no value.
 */
package com.nd.smartcan.frame.dao;

import com.nd.smartcan.frame.util.GlobalOptions;

import java.util.Properties;

/**
 * 数据层接口地址中 ${Name} 参数的全局取值，默认配置来自 maf/global_http_config.properties
 */
public final class GlobalHttpConfig {
    private static final Properties sArguments = new Properties();

    private GlobalHttpConfig() {
    }

    public static void loadGlobalConfig() {
        // Loading merges into the existing properties, so values set earlier are kept unless the
        // file defines the same key.
        GlobalOptions.loadProperties(sArguments, "maf/global_http_config.properties");
    }

    public static String getArgument(String name) {
        return sArguments.getProperty(name);
    }

    public static void setArgument(String name, String value) {
        sArguments.setProperty(name, value);
    }
}
