/*
 * Process-wide holder of the exam service client. The client is built on first use and rebuilt
 * whenever the exam_host setting changes.
 */
package com.nd.ele.android.exp.data;

import com.nd.ele.android.exp.data.service.ExamService;
import com.nd.smartcan.appfactory.AppFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * 考试播放器的数据层：考试服务的地址取自宿主设置 exam_host
 */
public final class DataLayer {
    private static final DataLayer INSTANCE = new DataLayer();

    private ExamService mExamService;
    private String mHost;

    private DataLayer() {
    }

    public static DataLayer getInstance() {
        return INSTANCE;
    }

    /**
     * The host is read on every call and compared with mHost, which also makes the first call
     * build the client because mExamService starts null. A changed exam_host takes effect on the
     * next call, and callers that kept the old service keep the old host. synchronized stops two
     * threads from building clients at once and from seeing mHost and mExamService out of step.
     */
    public synchronized ExamService getExamService() {
        String host = AppFactory.instance().getEnvironment("exam_host", "");
        if (mExamService == null || !host.equals(mHost)) {
            mHost = host;
            mExamService = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ExamService.class);
        }
        return mExamService;
    }
}
