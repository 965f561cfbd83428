package com.nd.android.smartcan.network;

import com.nd.android.smartcan.networkimp.INetworkClientOkImpl;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the MAF network library's OkHttp client holder: hands on to the implementation that the app assembles.
 */
public final class NetworkClientOkImpl {
    private static INetworkClientOkImpl sImpl;

    private NetworkClientOkImpl() {
    }

    public static void setNetworkClientOkImpl(INetworkClientOkImpl impl) {
        sImpl = impl;
    }

    public static OkHttpClient getOkHttpClient() {
        return sImpl.getOkHttpClient();
    }
}
