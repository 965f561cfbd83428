package com.nd.social3.org;

import com.nd.social3.org.internal.di.OrgDagger;

/**
 * Main Entry for org component
 */
public final class Org {

    /**
     * Private constructor: only the static accessor is meant to be used.
     */
    private Org() {

    }

    /**
     * 获得唯一的组织机构组件实例。
     * @return IOrgManager
     */
    public static IOrgManager getIOrgManager() {
        return OrgDagger.instance.getOrgCmp().getIOrgManager();
    }
}
