package com.nd.sdp.android.ele.state.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the state view library: puts the content view, the empty view and the load-fail
 * view in one frame where the content view stood, and shows one of them.
 */
public final class StateViewManager {
    private final View mContent;
    private final View mEmpty;
    private final View mLoadFail;

    private StateViewManager(View content, View empty, View loadFail) {
        mContent = content;
        mEmpty = empty;
        mLoadFail = loadFail;
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        FrameLayout frame = new FrameLayout(content.getContext());
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(empty);
        frame.addView(loadFail);
        parent.addView(frame, index, params);
        showContent();
    }

    public static Builder with(View content) {
        return new Builder(content);
    }

    public void showContent() {
        show(mContent);
    }

    public void showEmpty() {
        show(mEmpty);
    }

    public void showLoadFail() {
        show(mLoadFail);
    }

    private void show(View view) {
        mContent.setVisibility(view == mContent ? View.VISIBLE : View.GONE);
        mEmpty.setVisibility(view == mEmpty ? View.VISIBLE : View.GONE);
        mLoadFail.setVisibility(view == mLoadFail ? View.VISIBLE : View.GONE);
    }

    public static final class Builder {
        private final View mContent;
        private View mEmpty;
        private int mLoadFailLayout;

        Builder(View content) {
            mContent = content;
        }

        public Builder empty(EmptyView emptyView) {
            mEmpty = emptyView.getView();
            return this;
        }

        public Builder loadFail(int layoutId) {
            mLoadFailLayout = layoutId;
            return this;
        }

        public StateViewManager build() {
            View loadFail = LayoutInflater.from(mContent.getContext()).inflate(mLoadFailLayout, null);
            return new StateViewManager(mContent, mEmpty, loadFail);
        }
    }
}
