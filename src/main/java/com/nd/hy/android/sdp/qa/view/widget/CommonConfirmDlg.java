/*
 * Confirmation dialog that is set up through setters before it is shown. The title and content are
 * string resource ids. The left and right buttons call OnLeftClickListener and
 * OnRightClickListener on the listener. The dialog never dismisses itself, so the listener has to
 * close it.
 */
package com.nd.hy.android.sdp.qa.view.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.hy.android.sdp.qa.R;

/**
 * 确认对话框：标题、内容，左（取消）右（确定）两个按钮
 */
public class CommonConfirmDlg extends DialogFragment {
    public static final String TAG = "CommonConfirmDlg";

    public interface OnBtnClickListener {
        void OnSingleClickListener();

        void OnLeftClickListener();

        void OnRightClickListener();
    }

    /**
     * These values live in plain fields, not in the arguments Bundle, so they must be set on each
     * instance before onCreateView runs. A value of 0 is not a valid resource id for setText.
     */
    private int mTitle;
    private int mContent;
    private OnBtnClickListener mListener;

    public void setTitle(int title) {
        mTitle = title;
    }

    public void setContent(int content) {
        mContent = content;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ele_qa_dialog_confirm, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(mTitle);
        ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(mContent);
        view.findViewById(R.id.btn_dialog_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the user can tap, because each click calls it
                // directly.
                mListener.OnLeftClickListener();
            }
        });
        view.findViewById(R.id.btn_dialog_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnRightClickListener();
            }
        });
        return view;
    }
}
