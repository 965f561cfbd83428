package com.nd.smartcan.appfactory;

import android.content.Context;
import android.util.Log;

import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ComponentConfigBean;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the app-factory host. start() reads the host settings (appfactory/environment.properties
 * and appfactory/components.properties on the class path), loads the components that G_app_announce
 * lists and the class path holds, and calls onInit, then afterInit, on each. Pages open by
 * cmp://&lt;component id&gt;/&lt;page&gt; URLs, routed through G_app_routes to the component's goPage; events
 * reach the method registered for them on their component.
 */
public final class AppFactory implements IApfEvent {
    private static final String TAG = "AppFactory";
    private static final String GENERATE = "com.nd.smartcan.appfactory.generate.";
    private static final AppFactory INSTANCE = new AppFactory();

    private Context mContext;
    private final Properties mEnvironment = new Properties();
    private final Properties mComponentProperties = new Properties();
    private final Map<String, ComponentBase> mComponents = new LinkedHashMap<>();
    private final Map<String, List<String[]>> mEvents = new HashMap<>();

    private AppFactory() {
    }

    public static AppFactory instance() {
        return INSTANCE;
    }

    public synchronized void start(Context context) {
        mContext = context.getApplicationContext();
        load(mEnvironment, "appfactory/environment.properties");
        load(mComponentProperties, "appfactory/components.properties");
        mComponents.clear();
        mEvents.clear();
        for (Object item : (List<?>) createMap("G_app_announce").get("native")) {
            Map<?, ?> entry = (Map<?, ?>) item;
            Map<?, ?> component = (Map<?, ?>) entry.get("component");
            String id = component.get("namespace") + "." + component.get("name");
            Object cls = entry.get("android");
            if (cls == null || "".equals(cls)) {
                continue;
            }
            try {
                ComponentBase base = (ComponentBase) Class.forName((String) cls).newInstance();
                base.attach(mContext, new ComponentConfigBean(propertiesOf(id)));
                mComponents.put(id, base);
            } catch (ClassNotFoundException e) {
                Log.d(TAG, "component not in this app: " + id);
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "component can't be created: " + id, e);
            }
        }
        for (ComponentBase base : mComponents.values()) {
            base.onInit();
        }
        for (ComponentBase base : mComponents.values()) {
            base.afterInit();
        }
    }

    public Context getApplicationContext() {
        return mContext;
    }

    public String getEnvironment(String key, String defaultValue) {
        return mEnvironment.getProperty(key, defaultValue);
    }

    /** Sets a host setting, as the host's settings would; runs use it to point hosts at this machine. */
    public void setEnvironment(String key, String value) {
        mEnvironment.setProperty(key, value);
    }

    public JSONObject getAppSupportedLanguages() {
        try {
            return new JSONObject(getEnvironment("app_supported_languages", "{}"));
        } catch (JSONException e) {
            return null;
        }
    }

    public ComponentBase getComponent(String componentId) {
        return mComponents.get(componentId);
    }

    public IApfEvent getIApfEvent() {
        return this;
    }

    @Override
    public synchronized void registerEvent(Context context, String eventName, String componentId, String methodName,
                                           boolean isSync) {
        List<String[]> receivers = mEvents.get(eventName);
        if (receivers == null) {
            receivers = new ArrayList<>();
            mEvents.put(eventName, receivers);
        }
        receivers.add(new String[]{componentId, methodName});
    }

    /**
     * Calls methodName(Context, MapScriptable) on each component registered for eventName and
     * returns the last answer.
     */
    public MapScriptable triggerEvent(Context context, String eventName, MapScriptable data) {
        List<String[]> receivers;
        synchronized (this) {
            receivers = mEvents.containsKey(eventName) ? new ArrayList<>(mEvents.get(eventName)) : new ArrayList<String[]>();
        }
        MapScriptable result = null;
        for (String[] receiver : receivers) {
            ComponentBase component = mComponents.get(receiver[0]);
            if (component == null) {
                Log.d(TAG, "event " + eventName + ": component not in this app: " + receiver[0]);
                continue;
            }
            try {
                Method method = component.getClass().getMethod(receiver[1], Context.class, MapScriptable.class);
                result = (MapScriptable) method.invoke(component, context, data);
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "event " + eventName + " not delivered to " + receiver[0] + "." + receiver[1], e);
            }
        }
        return result;
    }

    public void goPage(Context context, String pageUrl) {
        Log.i(TAG, "goPage " + pageUrl);
        Object route = createMap("G_app_routes").get(pageUrl);
        PageUri pageUri = new PageUri(route instanceof String ? (String) route : pageUrl);
        ComponentBase component = mComponents.get(pageUri.getPluginId());
        if (component == null) {
            Log.w(TAG, "page of a component not in this app: " + pageUri.getPageUrl());
            return;
        }
        component.goPage(context, pageUri);
    }

    private Map<String, String> propertiesOf(String componentId) {
        Map<String, String> properties = new HashMap<>();
        String prefix = componentId + "/";
        for (String key : mComponentProperties.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                properties.put(key.substring(prefix.length()), mComponentProperties.getProperty(key));
            }
        }
        return properties;
    }

    private static Map<String, Object> createMap(String name) {
        try {
            return ((IJsonMapCreator) Class.forName(GENERATE + name).newInstance()).createMap();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("app config missing: " + name, e);
        }
    }

    private static void load(Properties properties, String resource) {
        properties.clear();
        InputStream in = AppFactory.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            return;
        }
        try {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            in.close();
        } catch (IOException e) {
            Log.w(TAG, "can't read " + resource, e);
        }
    }
}
