/*
 * Registry of target adapters keyed by exact class, backed by a ConcurrentHashMap so registration
 * and lookup may run on different threads.
 */
package com.velsavan.android.monet.core.target;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按对象的类查找注册的目标适配器
 */
public class LoadTargetAdapterManager {
    private final Map<Class<?>, LoadTargetAdapter<?>> mAdapters = new ConcurrentHashMap<>();

    public <T> void register(Class<T> cls, LoadTargetAdapter<T> adapter) {
        mAdapters.put(cls, adapter);
    }

    /**
     * @return 适配后的目标；没有为对象的类（或其父类）注册适配器时为 null
     */
    @SuppressWarnings("unchecked")
    public Object adapt(Object object) {
        // Walks from the object's class up through its superclasses, so the nearest registration
        // wins; interfaces are never checked.
        for (Class<?> cls = object.getClass(); cls != null; cls = cls.getSuperclass()) {
            LoadTargetAdapter<Object> adapter = (LoadTargetAdapter<Object>) mAdapters.get(cls);
            if (adapter != null) {
                return adapter.adapt(object);
            }
        }
        return null;
    }
}
