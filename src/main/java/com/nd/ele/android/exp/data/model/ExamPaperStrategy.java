/*
 * Request body for creating an exam session. It has no getters, so Jackson writes only the two
 * annotated private fields, as strategy and paper_id.
 */
package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 创建考试会话时选卷的策略：策略类型与试卷 id
 */
public class ExamPaperStrategy {
    @JsonProperty("strategy")
    private int mStrategy;
    @JsonProperty("paper_id")
    private String mPaperId;

    public ExamPaperStrategy(int strategy, String paperId) {
        mStrategy = strategy;
        mPaperId = paperId;
    }
}
