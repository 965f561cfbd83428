package com.nd.smartcan.appfactory;

import android.content.Context;

/**
 * Stand-in for the app-factory host's event registry.
 */
public interface IApfEvent {
    /**
     * Registers that eventName is delivered to the method (or action) methodName of the component
     * componentId.
     */
    void registerEvent(Context context, String eventName, String componentId, String methodName, boolean isSync);
}
