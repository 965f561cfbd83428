/*
 * Records a follow-question event as an info log line under the CloudAtlas tag, carrying the
 * question id.
 */
package com.nd.hy.android.sdp.qa.view.utils;

import android.content.Context;
import android.util.Log;

/**
 * 统计事件（应用没有打包统计 SDK，事件写入日志）
 */
public final class CloudAtlasUtil {
    private static final String TAG = "CloudAtlas";

    private CloudAtlasUtil() {
    }

    public static void eventFollowQuestion(Context context, String questionId) {
        Log.i(TAG, "ele_qa_follow_question question_id=" + questionId);
    }
}
