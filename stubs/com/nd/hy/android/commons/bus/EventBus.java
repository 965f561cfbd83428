package com.nd.hy.android.commons.bus;

import android.os.Handler;
import android.os.Looper;

import com.nd.hy.android.commons.bus.ann.ReceiveEvents;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the hy commons event bus: post(name, data) calls, on the main thread, every
 * {@link ReceiveEvents} method of the registered objects that names the event.
 */
public final class EventBus {
    private static final List<Object> sReceivers = new ArrayList<>();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private EventBus() {
    }

    public static synchronized void register(Object receiver) {
        sReceivers.add(receiver);
    }

    public static synchronized void unregister(Object receiver) {
        sReceivers.remove(receiver);
    }

    public static void post(final String eventName, final Object data) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<Object> receivers;
                synchronized (EventBus.class) {
                    receivers = new ArrayList<>(sReceivers);
                }
                for (Object receiver : receivers) {
                    deliver(receiver, eventName, data);
                }
            }
        });
    }

    private static void deliver(Object receiver, String eventName, Object data) {
        for (Class<?> cls = receiver.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                ReceiveEvents events = method.getAnnotation(ReceiveEvents.class);
                if (events == null) {
                    continue;
                }
                for (String name : events.name()) {
                    if (name.equals(eventName)) {
                        method.setAccessible(true);
                        try {
                            method.invoke(receiver, eventName, data);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        } catch (InvocationTargetException e) {
                            throw new IllegalStateException(e.getCause());
                        }
                    }
                }
            }
        }
    }
}
