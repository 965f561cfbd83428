/*
 * Fixed filter choices for question lists, shown in list order by the sort popup. Each one pairs a
 * question type, an accepted state and a label string resource.
 */
package com.nd.hy.android.sdp.qa.constant;

import com.nd.hy.android.sdp.qa.R;

import java.util.Arrays;
import java.util.List;

/**
 * 问题列表的筛选项：问题类型与是否已采纳（null 为不限）
 */
public class SortItem {
    /**
     * 关注的问题列表的类型
     */
    public static final int TYPE_FOLLOW = 6;

    /**
     * The order matters because the popup reports positions in this list. The first three entries
     * use type 0 and differ only by accepted: null for all, false for unsolved, true for solved.
     * The last entry uses TYPE_FOLLOW.
     */
    public static final List<SortItem> ITEMS = Arrays.asList(
            new SortItem(0, null, R.string.ele_qa_sort_all),
            new SortItem(0, false, R.string.ele_qa_sort_unsolved),
            new SortItem(0, true, R.string.ele_qa_sort_solved),
            new SortItem(TYPE_FOLLOW, null, R.string.ele_qa_sort_follow));

    private final int mType;
    private final Boolean mAccepted;
    private final int mLabel;

    public SortItem(int type, Boolean accepted, int label) {
        mType = type;
        mAccepted = accepted;
        mLabel = label;
    }

    public int getType() {
        return mType;
    }

    public Boolean getAccepted() {
        return mAccepted;
    }

    public int getLabel() {
        return mLabel;
    }
}
