package com.nd.smartcan.core.restful;

import com.nd.smartcan.coreimp.restful.IRequestDelegateImpl;

/**
 * Stand-in for the MAF core library's request delegate: the static holder of the implementation that the app assembles.
 */
public final class RequestDelegateImpl {
    private static IRequestDelegateImpl sImpl;

    private RequestDelegateImpl() {
    }

    public static void setRequestDelegateImpl(IRequestDelegateImpl impl) {
        sImpl = impl;
    }
}
