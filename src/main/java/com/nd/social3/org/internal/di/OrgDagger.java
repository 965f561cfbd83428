/*
 * Holds one process-wide OrgCmp, built from default modules when the enum constant is initialized;
 * getOrgCmp always returns that same instance.
 */
package com.nd.social3.org.internal.di;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 提供访问Dagger Component的入口。
 */
public enum OrgDagger
{

    instance;

    private final OrgCmp mOrgCmp;

    OrgDagger ()
    {
        mOrgCmp = DaggerOrgCmp.create();

        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public OrgCmp getOrgCmp ()
    {
        return mOrgCmp;
    }

}
