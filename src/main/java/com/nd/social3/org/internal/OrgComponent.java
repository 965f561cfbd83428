/*
 * Connects the organization module to the app-factory component lifecycle and starts an org data
 * sync when a tab resumes. onInit sets up hosts and registers the "event_send_open_tab_activity"
 * event against this component's id with the handler name "onTabResume". afterInit then reads the
 * "sync_on_start" property into mSyncOnStart, and onTabResume checks that flag before asking
 * IOrgSync to sync. Page navigation serves only a test activity.
 */
package com.nd.social3.org.internal;

import android.content.Context;
import android.content.Intent;

import com.nd.ent.ILog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.social3.org.internal.di.OrgCmp;
import com.nd.social3.org.internal.di.OrgDagger;
import com.nd.social3.org.internal.sync.IOrgSync;
import com.nd.social3.org.internal.utils.Util;

public final class OrgComponent extends ComponentBase {
    private static final String TAG = "OrgComponent";
    /**
     * Set only in afterInit and false until then, so a tab-resume event that arrives earlier never
     * starts a sync.
     */
    private boolean mSyncOnStart;

    public OrgComponent() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onInit() {
        Util.setupHost();

        // The string "onTabResume" names the public handler method below, paired with
        // OrgConst.COM_ID. Renaming that method without changing this string separates the event
        // from its handler.
        AppFactory.instance().getIApfEvent().registerEvent(getContext(),
                "event_send_open_tab_activity",
                OrgConst.COM_ID,
                "onTabResume",
                false);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        mSyncOnStart = getComponentConfigBean().getPropertyBool("sync_on_start", false);

        final OrgCmp orgCmp = OrgDagger.instance.getOrgCmp();
        ILog iLog = orgCmp.getILog();

        iLog.d(TAG, "mSyncOnStart=[" + mSyncOnStart + "]");
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void goPage(Context activityContext, PageUri i_PageUri) {
        // Only the page name "test", in any letter case, is handled, and other page names are
        // ignored. The activity is launched by class name inside the caller's own package.
        if ("test".equalsIgnoreCase(i_PageUri.getPageName())) {
            String cls = "com.nd.social3.org.test.OrgManagerActivity";
            Intent intent = new Intent();
            intent.setClassName(activityContext.getPackageName(), cls);

            activityContext.startActivity(intent);
        }
    }

    @Override
    public PageWrapper getPage(Context activityContext, PageUri pageUri) {
        // Returns the test activity wrapper for every page URI and does not check the page name
        // the way goPage does.
        return new PageWrapper("com.nd.social3.org.test.OrgManagerActivity", pageUri);
    }

    @Override
    public void goPageForResult(PageUri i_PageUri, ICallBackListener callBackListener) {

    }

    @Override
    public void loginEvent(MapScriptable i_eventData) {
        super.loginEvent(i_eventData);
    }

    public MapScriptable onTabResume(Context context, MapScriptable data) {
        final OrgCmp orgCmp = OrgDagger.instance.getOrgCmp();
        final ILog iLog = orgCmp.getILog();

        iLog.d(TAG, "onTabResume, trying to sync org data");

        try {

            IOrgSync sync = orgCmp.getIOrgSync();

            // A sync starts only when the config enables it and the data is not yet synchronized,
            // so tab resumes after a completed sync do nothing. Any exception from getting or
            // starting the sync is logged and swallowed, so the event handler never throws.
            if (mSyncOnStart && !sync.isSynchronized()) {
                sync.syncData();
                iLog.d(TAG, "syncData()");
            }
        } catch (Exception e) {
            iLog.w(TAG, "onTabResume error", e);
        }

        return null;
    }
}
