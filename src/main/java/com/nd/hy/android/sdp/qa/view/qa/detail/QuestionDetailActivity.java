/*
 * Read-only screen for one question. launch puts the QuestionItem into the Intent as a
 * Serializable extra, and onCreate reads it back to fill in the title, the asker's display name
 * and the content.
 */
package com.nd.hy.android.sdp.qa.view.qa.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.nd.hy.android.sdp.qa.R;
import com.nd.hy.android.sdp.qa.view.model.QuestionList.QuestionItem;

/**
 * 问题详情：标题、提问人与内容
 */
public class QuestionDetailActivity extends Activity {
    private static final String KEY_QUESTION = "question";

    public static void launch(Context context, QuestionItem questionItem) {
        context.startActivity(new Intent(context, QuestionDetailActivity.class).putExtra(KEY_QUESTION, questionItem));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ele_qa_activity_question_detail);
        // The activity must be started through launch, the only shown code that sets this extra.
        QuestionItem item = (QuestionItem) getIntent().getSerializableExtra(KEY_QUESTION);
        ((TextView) findViewById(R.id.tv_detail_title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.tv_detail_user)).setText(item.getUserInfo() == null ? "" : item.getUserInfo().getDisplayName());
        ((TextView) findViewById(R.id.tv_detail_content)).setText(item.getContent());
    }
}
