package com.nd.smartcan.appfactory.component;

import android.content.Context;

import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * Stand-in for the app-factory host's component base class. The host creates each component the
 * app announces, attaches its context and configuration, then calls onInit and afterInit.
 */
public abstract class ComponentBase {
    private Context mContext;
    private ComponentConfigBean mConfigBean;

    public final void attach(Context context, ComponentConfigBean configBean) {
        mContext = context;
        mConfigBean = configBean;
    }

    public Context getContext() {
        return mContext;
    }

    public ComponentConfigBean getComponentConfigBean() {
        return mConfigBean;
    }

    public abstract void onInit();

    public void afterInit() {
    }

    public void onDestroy() {
    }

    public abstract void goPage(Context context, PageUri pageUri);

    public PageWrapper getPage(Context context, PageUri pageUri) {
        return null;
    }

    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
    }

    public void loginEvent(MapScriptable eventData) {
    }
}
