/*
 * One page of a question search or follow list as Jackson parses it: a total count plus items,
 * each with its author's info. Unknown JSON fields are ignored throughout. Items and users are
 * Serializable so they can travel in Bundles and Intents to the detail screen and the edit/delete
 * dialog.
 */
package com.nd.hy.android.sdp.qa.view.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 一页问题与问题总数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionList {
    @JsonProperty("total")
    private int mTotal;
    @JsonProperty("items")
    private List<QuestionItem> mQuestionItemList;

    public int getTotal() {
        return mTotal;
    }

    public List<QuestionItem> getQuestionItemList() {
        return mQuestionItemList;
    }

    /**
     * Getter and setter detection is off, so method names like getFollow_count or
     * is_current_user_follow add or read no JSON properties. Only the annotated fields are mapped.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE,
            setterVisibility = JsonAutoDetect.Visibility.NONE)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class QuestionItem implements Serializable {
        @JsonProperty("question_id")
        private String mQuestionId;
        @JsonProperty("title")
        private String mTitle;
        @JsonProperty("content")
        private String mContent;
        /**
         * Primitive, so a missing uid reads as 0.
         */
        @JsonProperty("uid")
        private long mUid;
        @JsonProperty("user_info")
        private QuestionUser mUserInfo;
        @JsonProperty("create_time")
        private String mCreateTime;
        /**
         * A missing follow_count reads as 0, and a missing is_current_user_follow reads as false.
         */
        @JsonProperty("follow_count")
        private int mFollowCount;
        @JsonProperty("is_current_user_follow")
        private boolean mIsCurrentUserFollow;
        /**
         * Not part of the JSON. It is -1 until the list adapter stores the row position while
         * binding. The edit dialog copies it into its success event so the right row can be found.
         */
        private int mIndex = -1;

        public String getQuestionId() {
            return mQuestionId;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getContent() {
            return mContent;
        }

        public long getUid() {
            return mUid;
        }

        public QuestionUser getUserInfo() {
            return mUserInfo;
        }

        public String getCreateTime() {
            return mCreateTime;
        }

        public void setCreateTime(String createTime) {
            mCreateTime = createTime;
        }

        public int getFollow_count() {
            return mFollowCount;
        }

        public void setFollow_count(int followCount) {
            mFollowCount = followCount;
        }

        public boolean is_current_user_follow() {
            return mIsCurrentUserFollow;
        }

        public void setIs_current_user_follow(boolean isCurrentUserFollow) {
            mIsCurrentUserFollow = isCurrentUserFollow;
        }

        /**
         * 问题在列表中的位置，显示时设置
         */
        public int getIndex() {
            return mIndex;
        }

        public void setIndex(int index) {
            mIndex = index;
        }
    }

    /**
     * Author details. user_id is a Long, so a missing value stays null rather than becoming 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class QuestionUser implements Serializable {
        @JsonProperty("user_id")
        private Long mUserId;
        @JsonProperty("display_name")
        private String mDisplayName;
        @JsonProperty("icon")
        private String mIcon;

        public Long getUserId() {
            return mUserId;
        }

        public String getDisplayName() {
            return mDisplayName;
        }

        public String getIcon() {
            return mIcon;
        }
    }
}
