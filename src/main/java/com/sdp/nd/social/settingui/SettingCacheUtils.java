/*
 * Measures the cache directory recursively and compares the total with the setting component's
 * trigger value.
 */
package com.sdp.nd.social.settingui;

import android.content.Context;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.setting.guide.SettingComponent;

import java.io.File;

/**
 * 应用缓存大小与是否需要自动清理
 */
public final class SettingCacheUtils {
    private SettingCacheUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 缓存超过设置组件的触发值时需要清理
     */
    public static boolean shouldClearCache(Context context) {
        return getCacheSize(context) > SettingComponent.getmMaxClearCacheTriggerValue();
    }

    /**
     * 缓存目录下全部文件的字节数
     */
    public static long getCacheSize(Context context) {
        return sizeOf(context.getCacheDir());
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, whose length is then the size, while a directory
        // adds only its children, so an empty one counts 0. For example, a 2000-byte file plus a
        // 500-byte file in a subfolder total 2500.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
