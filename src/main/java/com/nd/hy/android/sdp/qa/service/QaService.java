/*
 * Retrofit interface for questions. Search and the follow list return a page as a QuestionList.
 * Follow, unfollow and delete return a String. Editing sends a CreateQuestionVo and returns the
 * updated item.
 */
package com.nd.hy.android.sdp.qa.service;

import com.nd.hy.android.sdp.qa.view.model.CreateQuestionVo;
import com.nd.hy.android.sdp.qa.view.model.QuestionList;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 问答服务
 */
public interface QaService {

    /**
     * @param isAccepted null 表示不限是否已采纳
     */
    @GET("v1/questions/search")
    Observable<QuestionList> searchQuestionList(@Query("custom_id") String customId, @Query("question_type") int questionType,
                                                @Query("content") String content, @Query("is_accepted") Boolean isAccepted,
                                                @Query("page") int pageIndex, @Query("size") int pageSize,
                                                @Query("biz_view") String bizView);

    /**
     * Pages through the questions the current user follows, using the same page and size
     * parameters as search. Retrofit leaves out a null is_accepted query parameter.
     */
    @GET("v1/questions/follows")
    Observable<QuestionList> getFollowQuestionList(@Query("is_accepted") Boolean isAccepted, @Query("page") int pageIndex,
                                                   @Query("size") int pageSize);

    @POST("v1/questions/{question_id}/follow")
    Observable<String> followQuestion(@Path("question_id") String questionId);

    @DELETE("v1/questions/{question_id}/follow")
    Observable<String> cancleFollowQuestion(@Path("question_id") String questionId);

    @DELETE("v1/questions/{question_id}")
    Observable<String> deleteQuestion(@Path("question_id") String questionId);

    /**
     * Only the title of the CreateQuestionVo goes into the body, because its other fields are
     * marked JsonIgnore.
     */
    @PUT("v1/questions/{question_id}")
    Observable<QuestionList.QuestionItem> editQuestion(@Path("question_id") String questionId, @Body CreateQuestionVo question);
}
