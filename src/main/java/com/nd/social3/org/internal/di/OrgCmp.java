/*
 * Declares the singleton-scoped component over OrgModule and the app-context, sync and adapter
 * modules, and lists what callers may pull from it. Several methods share a return type (three
 * return long, two return boolean), so the qualifier annotation on each one picks the matching
 * OrgModule provider: for example, @CurrentUid, @CurrentOrgId and @Distance separate
 * getCurrentUid, getUCOrgId and getFixedTime.
 */
package com.nd.social3.org.internal.di;

import android.content.Context;

import com.nd.ent.EntAppContext;
import com.nd.ent.ILog;
import com.nd.social3.org.IOrgManager;
import com.nd.social3.org.internal.ORGAdapter;
import com.nd.social3.org.internal.http_dao.HttpDao;
import com.nd.social3.org.internal.sync.IOrgSync;
import com.nd.social3.org.internal.sync.OrgSync;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {OrgModule.class, EntAppContext.Module.class, OrgSync.Module.class, ORGAdapter.Module.class})
@Singleton
public interface OrgCmp
{

    /**
     * 提供ApplicationContext对象。
     */
    @EntAppContext.AppContext
    Context appContext ();

    /**
     * 获取ILog对象
     */
    @Singleton
    ILog getILog ();

    /**
     * 获取IOrgManager对象
     */
    @Singleton
    IOrgManager getIOrgManager ();

    /**
     * 获取IOrgSync对象
     */
    @Singleton
    IOrgSync getIOrgSync ();

    /**
     * 获取HttpDao对象
     */
    @Singleton
    HttpDao getHttpDao ();

    /**
     * 获取当前用户UID
     */
    @OrgModule.CurrentUid
    long getCurrentUid ();

    /**
     * 获取当前用户所在UC组织ID
     */
    @OrgModule.CurrentOrgId
    long getUCOrgId ();

    /**
     * 当前APP是否V化组织
     */
    @OrgModule.IsMigrated
    boolean isAppMigrated ();

    /**
     * 当前组织是否是虚拟组织
     */
    @OrgModule.IsVOrg
    boolean isVOrg ();

    /**
     * 获得修复后的本地时间
     */
    @OrgModule.Distance
    long getFixedTime ();

}
