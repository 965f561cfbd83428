/*
 * Supplies OrgCmp's objects and per-call values: the logger, HttpDao, current user id, UC
 * organization id, virtual org id and flag, migration flag, app id and corrected time. The
 * providers also call each other directly rather than through the component. currentUid depends on
 * isAppMigrated, which reads the "sdp-migrated" environment value, and getUCOrgId depends on
 * currentUid, so that flag decides where the uid, and through it the org id, come from. Failed
 * lookups of the org ids are logged to the stack trace and yield 0.
 */
package com.nd.social3.org.internal.di;

import android.content.Context;
import android.os.SystemClock;

import com.nd.android.smartcan.vorg.VORGManager;
import com.nd.ent.EntAppContext;
import com.nd.ent.EntLog;
import com.nd.ent.EntStringUtil;
import com.nd.ent.ILog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.org.internal.OrgConst;
import com.nd.social3.org.internal.http_dao.HttpDao;
import com.nd.social3.org.internal.utils.Util;
import com.nd.social3.org.time.ServerTimeManager;
import com.nd.social3.org.uid.BizUidManager;

import dagger.Provides;

import javax.inject.Qualifier;
import javax.inject.Singleton;

@dagger.Module
public class OrgModule
{

    private static final String TAG = "OrgModule";

    public OrgModule() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Provides
    @Singleton
    ILog getILog ()
    {
        // The @Singleton scope applies only when the logger is reached through the component; the
        // direct getILog() calls inside this class go straight to EntLog.
        return EntLog.instance().get("com.nd.social3.org.internal", "ORG");
    }

    @Provides
    @CurrentUid
    long currentUid() {

        // Migrated apps read the uid stored under OrgConst.CURRENT_UID_KEY in BizUidManager; other
        // apps use the UC login's user id.
        if (isAppMigrated()) {
            Context context = EntAppContext.instance.getAppContext();
            BizUidManager bizUidManager = BizUidManager.Companion.instance(context);
            return bizUidManager.getBizUid(OrgConst.CURRENT_UID_KEY);
        } else {
            return UCManager.getInstance().getCurrentUserId();
        }
    }

    @Provides
    HttpDao getHttpDao() {

        return HttpDao.instance(EntAppContext.instance.getAppContext());
    }

    @Provides
    @Distance
    long getFixedTime() {

        Context context = EntAppContext.instance.getAppContext();
        ServerTimeManager serverTimeManager = ServerTimeManager.instance(context);
        // Adds the stored gap to elapsedRealtime, both in milliseconds. For example, a gap of
        // 1,000,000 and an elapsed time of 5,000 give 1,005,000, so the result keeps advancing
        // with the device uptime clock.
        return serverTimeManager.getGap() + SystemClock.elapsedRealtime();
    }

    @Provides
    @CurrentOrgId
    long getUCOrgId() {
        // Stays 0 when the user lookup throws DaoException, so callers receive 0 instead of an
        // exception.
        long orgId = 0;
        // 获取当前用户信息
        try {
            User user = UCManager.getInstance().getUserById(currentUid(), null, true);
            // 获取用户当前组织信息
            orgId = user.getOrganization().getOrgId();
            getILog().d(TAG, "orgId=[" + orgId + "]");
        } catch (DaoException e) {
            e.printStackTrace();
        }
        return orgId;
    }

    @Provides
    @CurrentVOrgId
    public long getVOrgId() {
        long vOrgId = 0;

        // Returns 0 both when the VORG library is not in the APK and when its lookup throws
        // DaoException.
        if (Util.vorgCompiledInApk(getILog())) {
            try {
                vOrgId = VORGManager.getInstance().getVOrganizationId();
                getILog().d(TAG, "VOrgId=[" + vOrgId + "]");
            } catch (DaoException e) {
                e.printStackTrace();
            }
        }
        return vOrgId;
    }

    @Provides
    @IsMigrated
    boolean isAppMigrated() {
        String migrated = AppFactory.instance().getEnvironment("sdp-migrated", "false");
        getILog().d(TAG, "migrated=[" + migrated + "]");

        boolean migratedBool = false;
        try {
            // parseBoolean gives true only for "true" in any letter case: "TRUE" gives true, while
            // "yes" or "1" gives false. The "false" default covers an unset environment value.
            migratedBool =  Boolean.parseBoolean(migrated);
        } catch (Exception ignored) {
        }

        getILog().d(TAG, "return migratedBool=[" + migratedBool + "]");
        return migratedBool;
    }

    @Provides
    @AppId
    String getAppId() {
        String appId = AppFactory.instance().getEnvironment("appid", "");
        // Logs through OrgDagger's component logger, not through this module's own getILog().
        OrgDagger.instance.getOrgCmp().getILog().d(TAG, appId);
        return appId;
    }

    @Provides
    @IsVOrg
    boolean isVOrg() {

        if (Util.vorgCompiledInApk(getILog())) {
            String vorgName = VORGManager.getInstance().getVORGName();
            getILog().d(TAG, "vorgName=[" + vorgName + "]");

            // A virtual org is assumed only when the VORG library is present and returns a
            // non-empty name; otherwise the result is false.
            return !EntStringUtil.isEmpty(vorgName);
        }

        return false;
    }

    //当前用户id
    @Qualifier
    @interface CurrentUid {}
    //当前组织ID(UC层)
    @Qualifier
    @interface CurrentOrgId {}
    //当前组织ID(V化)
    @Qualifier
    @interface CurrentVOrgId {}
    //当前APP是否已经V化组织。与是否是V化组织不同。
    @Qualifier
    @interface IsMigrated {}
    //当前组织，是否是V化组织。与当前App是否V化不同。
    @Qualifier
    @interface IsVOrg {}
    //当前APPID
    @Qualifier
    @interface AppId {}
    //返回修复后的时间
    @Qualifier
    @interface Distance {}

}
