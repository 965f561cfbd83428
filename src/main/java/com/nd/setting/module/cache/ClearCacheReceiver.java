/*
 * Receives the cache-clearing alarm. It clears the cache when SettingCacheUtils says a clear is
 * due. On KitKat and later it then cancels the alarm and schedules the next one a fixed interval
 * ahead. The interval comes from the intent, or from SettingComponent when the intent does not
 * carry one.
 */
package com.nd.setting.module.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.setting.guide.SettingComponent;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.logger.Logger;
import com.sdp.nd.social.settingui.SettingCacheUtils;

import java.util.Calendar;

/**
 * 清理缓存的alarm接收者
 */
public class ClearCacheReceiver extends BroadcastReceiver {

    private static final String TAG = ClearCacheReceiver .class.getSimpleName() ;

    public ClearCacheReceiver() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The clear is skipped when not due, but the alarm is still re-armed below.
        if (SettingCacheUtils.shouldClearCache(context)){
            Logger.i(TAG, "receiver clock, restart to clear cache");
            ClearCacheManager.clearCache(context, SettingComponent.getmMaxClearCacheTriggerValue());
        }
        //再启动下次自动清理缓存的alarm
        if (android.os.Build.VERSION.SDK_INT >=  Build.VERSION_CODES.KITKAT) {
            // Cancelling first leaves only the alarm set next in place.
            ClearCacheManager.cancelClearCacheAlarm(AppFactory.instance().getApplicationContext());
            //固定的时间间隔
            long intervalMillis = intent.getLongExtra("intervalMillis", SettingComponent.getClearCacheTimeInterval());
            // The next trigger is now plus the interval; for example, an interval of 3600000 ms
            // fires one hour after this broadcast.
            ClearCacheManager.setClearCacheAlarm(AppFactory.instance().getApplicationContext() ,
                    Calendar.getInstance().getTimeInMillis() + intervalMillis ,
                    intervalMillis) ;
        }
    }
}
