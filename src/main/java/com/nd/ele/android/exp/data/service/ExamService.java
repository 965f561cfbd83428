/*
 * Retrofit interface for the exam service, resolved against the base URL that DataLayer reads from
 * exam_host.
 */
package com.nd.ele.android.exp.data.service;

import com.nd.ele.android.exp.data.model.ExamPaperStrategy;
import com.nd.ele.android.exp.data.model.UserExamSession;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * 考试服务
 */
public interface ExamService {
    /**
     * examId fills the {exam_id} path segment and the strategy is sent as the JSON body. The
     * Observable emits the created session.
     */
    @POST("v1/exams/{exam_id}/sessions")
    Observable<UserExamSession> createUserExamSession(@Path("exam_id") String examId, @Body ExamPaperStrategy strategy);
}
