package com.nd.android.smartcan.networkimp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the MAF network library's OkHttp client: one shared client.
 */
public class NetworkClientOkImp implements INetworkClientOkImpl {
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    @Override
    public OkHttpClient getOkHttpClient() {
        return mClient;
    }
}
