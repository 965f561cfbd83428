package com.nd.smartcan.appfactory.businessInterface;

import java.util.Map;

/**
 * Stand-in for the app-factory host's config interface: each generated G_* class builds one map
 * tree of the app's configuration.
 */
public interface IJsonMapCreator {
    Map<String, Object> createMap();
}
