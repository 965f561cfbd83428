package com.nd.android.smartcan.networkimp;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the MAF network library's OkHttp client interface.
 */
public interface INetworkClientOkImpl {
    OkHttpClient getOkHttpClient();
}
