/*
 * Clears the app cache directory when it grows past a byte limit, and schedules the broadcast to
 * ClearCacheReceiver that drives that check. Alarms carry the interval as the intervalMillis
 * extra. set and cancel build equal PendingIntents, with the same receiver and request code 0, so
 * cancel matches whatever set scheduled.
 */
package com.nd.setting.module.cache;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.sdp.nd.social.settingui.SettingCacheUtils;

import java.io.File;

/**
 * 缓存清理与清理闹钟
 */
public final class ClearCacheManager {
    private static final String TAG = ClearCacheManager.class.getSimpleName();

    private ClearCacheManager() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 应用缓存超过 maxTriggerValue 字节时，删除缓存目录下的全部文件
     */
    public static void clearCache(Context context, long maxTriggerValue) {
        long size = SettingCacheUtils.getCacheSize(context);
        // Strict greater-than: a cache exactly at the limit is kept.
        if (size > maxTriggerValue) {
            Logger.i(TAG, "clear cache of " + size + " bytes");
            deleteChildren(context.getCacheDir());
        }
    }

    public static void setClearCacheAlarm(Context context, long triggerAtMillis, long intervalMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so a due alarm is delivered when the device next wakes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 接收者每次收到后重新安排下一次
            alarmManager.set(AlarmManager.RTC, triggerAtMillis, pendingIntent(context, intervalMillis));
        } else {
            alarmManager.setRepeating(AlarmManager.RTC, triggerAtMillis, intervalMillis, pendingIntent(context, intervalMillis));
        }
    }

    public static void cancelClearCacheAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The extra value 0 does not matter here, because extras are ignored when PendingIntents
        // are matched.
        alarmManager.cancel(pendingIntent(context, 0));
    }

    private static PendingIntent pendingIntent(Context context, long intervalMillis) {
        Intent intent = new Intent(context, ClearCacheReceiver.class).putExtra("intervalMillis", intervalMillis);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so the receiver
        // reads the latest interval.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static void deleteChildren(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a non-directory or on an I/O error, which ends the recursion
        // there.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete fails on a non-empty directory; delete
                // results are ignored, so files that cannot be deleted just remain.
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
