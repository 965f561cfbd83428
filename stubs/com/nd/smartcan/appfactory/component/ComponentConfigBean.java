package com.nd.smartcan.appfactory.component;

import java.util.Map;

/**
 * Stand-in for the app-factory host's component configuration: the properties that the host's
 * settings give one component.
 */
public class ComponentConfigBean {
    private final Map<String, String> mProperties;

    public ComponentConfigBean(Map<String, String> properties) {
        mProperties = properties;
    }

    public String getProperty(String name, String defaultValue) {
        String value = mProperties.get(name);
        return value == null ? defaultValue : value;
    }

    public boolean getPropertyBool(String name, boolean defaultValue) {
        String value = mProperties.get(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public long getPropertyLong(String name, long defaultValue) {
        String value = mProperties.get(name);
        try {
            return value == null ? defaultValue : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
