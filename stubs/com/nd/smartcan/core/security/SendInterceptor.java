package com.nd.smartcan.core.security;

import com.nd.smartcan.core.restful.ClientResource;

/**
 * Stand-in for the MAF core library's send interceptor: asked before a request is sent.
 */
public interface SendInterceptor {
    /** @return false to cancel the request */
    boolean beforeSend(ClientResource clientResource);
}
