package com.nd.smartcan.appfactory.utils;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in for the app-factory host's config helper: the language the app is set to, from the host
 * setting "language".
 */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    public static String getEnableLanguageName(String defaultValue) {
        return AppFactory.instance().getEnvironment("language", defaultValue);
    }
}
