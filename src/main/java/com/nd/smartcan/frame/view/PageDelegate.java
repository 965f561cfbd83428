/*
 * Static slot holding the IPageDelegate implementation passed to setIPageDelegate; a later call
 * replaces the earlier one.
 */
package com.nd.smartcan.frame.view;

import com.nd.smartcan.frameimp.view.IPageDelegate;

/**
 * 页面代理，保存 MafAssembleConfig 注册的实现
 */
public final class PageDelegate {
    private static IPageDelegate sImpl;

    private PageDelegate() {
    }

    public static void setIPageDelegate(IPageDelegate impl) {
        sImpl = impl;
    }
}
