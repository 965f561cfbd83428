/*
 * Gives the current account's user id, converted to text with String.valueOf.
 */
package com.nd.hy.android.sdp.qa.view.utils;

import com.nd.smartcan.accountclient.UCManager;

/**
 * 当前登录用户
 */
public final class UCManagerUtil {
    private UCManagerUtil() {
    }

    public static String getUserId() {
        return String.valueOf(UCManager.getInstance().getCurrentUserId());
    }
}
