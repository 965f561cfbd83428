/*
 * Edit payload for a question that also carries list data in memory. Only the title is written to
 * JSON. The id, creation time and list position travel with the object, for example inside the
 * edit_question_success event. Getter and setter detection is turned off so that getIndex and the
 * other getters add no JSON fields.
 */
package com.nd.hy.android.sdp.qa.view.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 新建或修改的问题
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateQuestionVo implements Serializable {
    @JsonIgnore
    private String mQuestionId;
    @JsonProperty("title")
    private String mTitle;
    @JsonIgnore
    private String mCreateTime;
    @JsonIgnore
    private int mIndex;

    public CreateQuestionVo(String questionId, String title, String createTime, int index) {
        mQuestionId = questionId;
        mTitle = title;
        mCreateTime = createTime;
        mIndex = index;
    }

    public String getQuestionId() {
        return mQuestionId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    /**
     * 问题在列表中的位置
     */
    public int getIndex() {
        return mIndex;
    }
}
