package com.nd.smartcan.appfactory.nativejs.util;

import java.util.HashMap;

/**
 * Stand-in for the app-factory host's event data: a plain map handed between components.
 */
public class MapScriptable<K, V> extends HashMap<K, V> {
}
