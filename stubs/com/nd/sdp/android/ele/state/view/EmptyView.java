package com.nd.sdp.android.ele.state.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the state view library's empty view: a view inflated from a layout.
 */
public class EmptyView {
    private final View mView;

    public EmptyView(Context context, int layoutId) {
        mView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View getView() {
        return mView;
    }
}
