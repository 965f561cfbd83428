/*
 * Header view for question lists, inflated into itself from its own layout. The sort label opens a
 * QuestionSortPopupWindow wired to the listener from setPopSortListener, and does nothing until
 * one is set. updateViewData formats the count with a string chosen by the mode.
 * updateReverseAvatar fills up to three avatar slots from URLs and hides the slots it does not
 * use.
 */
package com.nd.hy.android.sdp.qa.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.hy.android.sdp.qa.R;
import com.velsavan.android.monet.core.LoadContext;
import com.velsavan.android.monet.wrapper.RequestBuilder;

import java.util.List;

/**
 * 问题列表头部：问题数（按模式显示）、最多三个提问人头像、全部问题入口与筛选菜单
 */
public class QuestionStatisticsView extends LinearLayout {
    private final TextView mTvCount;
    private final TextView mTvAllQuestion;
    private final ImageView[] mAvatars;
    /**
     * 2 and 6 pick special wording in updateViewData, and any other value uses the general count
     * string. 6 equals SortItem.TYPE_FOLLOW.
     */
    private int mMode;
    private QuestionSortPopupWindow.PopMenuListener mPopSortListener;

    public QuestionStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views are added under this LinearLayout and the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.ele_qa_view_question_statistics, this, true);
        mTvCount = (TextView) findViewById(R.id.tv_question_count);
        mTvAllQuestion = (TextView) findViewById(R.id.tv_all_question);
        mAvatars = new ImageView[]{(ImageView) findViewById(R.id.iv_avatar_1), (ImageView) findViewById(R.id.iv_avatar_2),
                (ImageView) findViewById(R.id.iv_avatar_3)};
        findViewById(R.id.tv_sort).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopSortListener != null) {
                    // A new popup is built on each tap and shown below the sort label.
                    new QuestionSortPopupWindow(getContext(), mPopSortListener).showAsDropDown(v);
                }
            }
        });
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setPopSortListener(QuestionSortPopupWindow.PopMenuListener listener) {
        mPopSortListener = listener;
    }

    public TextView getmTv_all_question() {
        return mTvAllQuestion;
    }

    /**
     * 我的问题（模式 2）与关注的问题（模式 6）用各自的说法
     */
    public void updateViewData(int count) {
        // For example, mode 6 with count 12 formats ele_qa_statistics_follow with 12, while mode 0
        // uses ele_qa_statistics_count.
        int format = mMode == 2 ? R.string.ele_qa_statistics_mine
                : mMode == 6 ? R.string.ele_qa_statistics_follow : R.string.ele_qa_statistics_count;
        mTvCount.setText(getContext().getString(format, count));
    }

    /**
     * 头像从右往左排，第一个提问人在最右
     */
    public void updateReverseAvatar(List<String> avatars) {
        for (int i = 0; i < mAvatars.length; i++) {
            // Slots are filled from the end. With two URLs, the first goes to iv_avatar_3, the
            // second to iv_avatar_2, and iv_avatar_1 is hidden. URLs after the third are ignored.
            ImageView avatar = mAvatars[mAvatars.length - 1 - i];
            if (i < avatars.size()) {
                avatar.setVisibility(VISIBLE);
                avatar.setContentDescription(avatars.get(i));
                new RequestBuilder(new LoadContext(getContext())).url(avatars.get(i))
                        .error(R.drawable.ele_qa_avatar_default).into(avatar);
            } else {
                avatar.setVisibility(GONE);
            }
        }
    }
}
