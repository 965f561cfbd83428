package com.nd.smartcan.core.security;

import com.nd.smartcan.core.restful.ClientResource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the MAF core library's security delegate: the send interceptors by key, each asked only while its status is on.
 */
public final class SecurityDelegate {
    private static final SecurityDelegate INSTANCE = new SecurityDelegate();

    private final Map<String, SendInterceptor> mInterceptors = new LinkedHashMap<>();
    private final Map<String, Boolean> mStatus = new ConcurrentHashMap<>();

    private SecurityDelegate() {
    }

    public static SecurityDelegate getInstance() {
        return INSTANCE;
    }

    public synchronized void registerSendInterceptor(String key, SendInterceptor interceptor) {
        mInterceptors.put(key, interceptor);
    }

    public synchronized void unregisterSendInterceptor(String key) {
        mInterceptors.remove(key);
    }

    public void registerSendInterceptorStatus(String key, boolean status) {
        mStatus.put(key, status);
    }

    public void unregisterSendInterceptorStatus(String key) {
        mStatus.remove(key);
    }

    /** @return false when an interceptor whose status is on refuses the request */
    public boolean beforeSend(ClientResource clientResource) {
        List<Map.Entry<String, SendInterceptor>> entries;
        synchronized (this) {
            entries = new ArrayList<>(mInterceptors.entrySet());
        }
        for (Map.Entry<String, SendInterceptor> entry : entries) {
            if (Boolean.TRUE.equals(mStatus.get(entry.getKey())) && !entry.getValue().beforeSend(clientResource)) {
                return false;
            }
        }
        return true;
    }
}
