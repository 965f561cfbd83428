package com.nd.hy.android.commons.data;

import android.os.Bundle;

import java.lang.reflect.Field;

/**
 * Stand-in for the hy commons library's restorer: sets each @Restore field of the target, in its
 * class and super classes, from the bundle value of the field's key, where the bundle has one.
 */
public final class Restorer {
    private Restorer() {
    }

    public static void restore(Object target, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                Restore restore = field.getAnnotation(Restore.class);
                if (restore != null && bundle.containsKey(restore.value())) {
                    field.setAccessible(true);
                    try {
                        field.set(target, bundle.get(restore.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
