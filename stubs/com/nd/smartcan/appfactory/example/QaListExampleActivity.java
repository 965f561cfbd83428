package com.nd.smartcan.appfactory.example;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.nd.hy.android.sdp.qa.view.qa.list.QaListFragment;

/**
 * Stand-in for the host screen that embeds the Q&A question list: shows
 * QaListFragment.newInstance(custom_id, question_type, biz_view, true, mode, is_mine) with the
 * intent's extras (defaults: all questions, mode 1).
 */
public class QaListExampleActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(android.R.id.widget_frame);
        setContentView(frame);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.widget_frame, QaListFragment.newInstance(
                    getIntent().getStringExtra("custom_id"),
                    getIntent().getIntExtra("question_type", 0),
                    getIntent().getStringExtra("biz_view"),
                    true,
                    getIntent().getIntExtra("mode", 1),
                    getIntent().getBooleanExtra("is_mine", false))).commit();
        }
    }
}
