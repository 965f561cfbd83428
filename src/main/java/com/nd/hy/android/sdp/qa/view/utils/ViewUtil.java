/*
 * Helpers that show a dialog fragment at most once per tag.
 */
package com.nd.hy.android.sdp.qa.view.utils;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * 对话框显示工具
 */
public final class ViewUtil {
    private ViewUtil() {
    }

    public interface IDialogBuilder<T extends DialogFragment> {
        T build();
    }

    /**
     * 同一 tag 的对话框已在显示时不再显示；状态已保存时允许丢失状态提交
     */
    public static <T extends DialogFragment> void safeShowDialogFragment(FragmentManager fragmentManager,
                                                                       IDialogBuilder<T> builder, String tag) {
        // With a null manager or a fragment already under this tag, the method returns before the
        // builder runs, so no dialog object is created for nothing.
        if (fragmentManager == null || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        T dialog = builder.build();
        try {
            dialog.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            // show() throws IllegalStateException once the state has been saved. Committing with
            // state loss allowed still adds the dialog, but it may not survive a restore.
            fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        }
    }
}
