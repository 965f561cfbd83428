/*
 * Holds only a tag string. The private constructor prevents instances.
 */
package com.nd.hy.android.sdp.qa.view.qa;

/**
 * 新建与编辑回复的对话框；问题列表只用它的 tag 显示问题的编辑/删除对话框
 */
public final class CreateAndEditReplyDialogFragment {
    public static final String TAG = "CreateAndEditReplyDialogFragment";

    private CreateAndEditReplyDialogFragment() {
    }
}
