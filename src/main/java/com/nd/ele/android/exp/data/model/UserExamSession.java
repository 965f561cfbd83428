/*
 * Response of session creation. Jackson fills only user_exam_session_id and ignores every other
 * field the server returns.
 */
package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 用户考试会话
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserExamSession {
    @JsonProperty("user_exam_session_id")
    private String mUserExamSessionId;

    public String getUserExamSessionId() {
        return mUserExamSessionId;
    }
}
