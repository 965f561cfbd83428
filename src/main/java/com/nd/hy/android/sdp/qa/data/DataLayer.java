/*
 * Process-wide holder of the question service client. The client is built on first use and rebuilt
 * when the qa_host setting changes.
 */
package com.nd.hy.android.sdp.qa.data;

import com.nd.hy.android.sdp.qa.service.QaService;
import com.nd.smartcan.appfactory.AppFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * 问答模块的数据层：问答服务的地址取自宿主设置 qa_host
 */
public final class DataLayer {
    private static final DataLayer INSTANCE = new DataLayer();

    private QaService mQaService;
    private String mHost;

    private DataLayer() {
    }

    public static DataLayer getInstance() {
        return INSTANCE;
    }

    /**
     * Works the same way as the exam DataLayer: a null client or a host different from mHost
     * causes a new Retrofit build. Under synchronized, the host and the service always stay
     * paired.
     */
    public synchronized QaService getQaService() {
        String host = AppFactory.instance().getEnvironment("qa_host", "");
        if (mQaService == null || !host.equals(mHost)) {
            mHost = host;
            mQaService = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(QaService.class);
        }
        return mQaService;
    }
}
