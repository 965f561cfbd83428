/*
 * Static helpers for the organization module. They copy host settings into data-layer URL
 * arguments and work out which requested uids a lookup did not return. They also probe whether the
 * VORG SDK class is present and announce a uid change by local broadcast.
 */
package com.nd.social3.org.internal.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.nd.ent.ILog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.social3.org.UserInfo;
import com.nd.social3.org.internal.OrgConst;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Util {
    /**
     * 当前 uid（com.nd.sdp.uc_component 的 biz uid）变化时发出的本地广播
     */
    public static final String ACTION_CURRENT_UID_UPDATE = "com.nd.social3.org.CURRENT_UID_UPDATE";

    private Util() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 把宿主设置中的组织服务与 UC 服务地址设为数据层的 ${OrgBaseUrl} 与 ${UcBaseUrl}；没有设置时保留原值
     */
    public static void setupHost() {
        setArgument("OrgBaseUrl", OrgConst.HOST_KEY_ORG);
        setArgument("UcBaseUrl", OrgConst.HOST_KEY_UC_OEM);
    }

    private static void setArgument(String name, String hostKey) {
        // An empty result means the host key is unset, and the existing argument then stays as it
        // is.
        String host = AppFactory.instance().getEnvironment(hostKey, "");
        if (host.length() > 0) {
            GlobalHttpConfig.setArgument(name, host);
        }
    }

    /**
     * @return uids 中不在 userInfos 里的 uid，保持原顺序
     */
    public static List<Long> findUnsatisfiedUids(List<UserInfo> userInfos, List<Long> uids) {
        // The set lookup keeps the filter linear. For example, userInfos with uids 1 and 3 and
        // uids [3, 2, 1, 2] give [2, 2], so duplicates in uids are kept.
        Set<Long> found = new HashSet<>();
        for (UserInfo userInfo : userInfos) {
            found.add(userInfo.getUid());
        }
        List<Long> remain = new ArrayList<>();
        for (Long uid : uids) {
            if (!found.contains(uid)) {
                remain.add(uid);
            }
        }
        return remain;
    }

    /**
     * VORG SDK 是否打包在应用中
     */
    public static boolean vorgCompiledInApk(ILog iLog) {
        try {
            // Class.forName loads and initializes the class, and success alone is taken as proof
            // the SDK is present.
            Class.forName("com.nd.android.smartcan.vorg.VORGManager");
            return true;
        } catch (ClassNotFoundException e) {
            iLog.d("Util", "VORG SDK not in the apk");
            return false;
        }
    }

    public static void sendUpdateCurrentUidIntent(Context context) {
        // Only receivers registered through LocalBroadcastManager in this process get the intent.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_CURRENT_UID_UPDATE));
    }
}
