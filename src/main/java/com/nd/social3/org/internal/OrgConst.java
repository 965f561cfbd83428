/*
 * Shared constants for the org module: the component id, sentinel ids and counts, host-config
 * keys, list and sync limits, and the error messages that ParamChecker wraps into OrgException.
 */
package com.nd.social3.org.internal;

import com.nd.sdp.imapp.fix.Hack;

import java.util.concurrent.TimeUnit;

public final class OrgConst {

    public static final String COM_ID = "com.nd.social3.orgs";

    //-9223372036854775808~9223372036854775807
    public static final long INVALID_ORG_ID = Long.MIN_VALUE;

    public static final long DEFAULT_CURRENT_UID = 0;
    /**
     * OrgManager passes this key to BizUidManager.getBizUid to get the current user's id, which
     * selects the local database DAO.
     */
    public static final String CURRENT_UID_KEY = "com.nd.sdp.uc_component";

    /**
     * Package-private because OrgManager.getChildNodes compares against it and sends this node id
     * straight to HTTP, skipping the local database.
     */
    static final long ROOT_NODE_ID = 0;

    /**
     * Upper bound that ParamChecker.checkUids enforces on uid lists: 50 ids pass and 51 are
     * rejected.
     */
    public static final int MAX_MULTI_NODE_LIST = 50;
    public static final int DEFAULT_USER_SEQ = 100000;
    public static final int DEFAULT_NODE_SEQ = 1000;
    public static final int INVALID_COUNT = -1;

    public static final String HOST_KEY_ORG = "org_host";
    public static final String HOST_KEY_UC_OEM = "uc_eom_host";

    public static final int MAX_THREAD_SYNC_DATA = 4;
    /**
     * One day in milliseconds, 86,400,000.
     */
    public static final long MAX_TIME_SYNC_FULL = TimeUnit.DAYS.toMillis(1);

    public OrgConst() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    static final class ErrorConst {
        static final String ILLEGAL_NODE_ID = "illegal node id!!!";
        static final String ILLEGAL_AUTH_ID = "illegal auth id!!!";
        static final String ILLEGAL_UID = "illegal uid!!!";
        static final String ILLEGAL_OFFSET = "illegal offset!!!";
        static final String ILLEGAL_LIMIT = "illegal limit!!!";
        static final String UNSTABLE_OFFSET = "unstable offset!!!";
        static final String LIST_IS_EMPTY = "list is empty!!!";
        static final String S_IS_EMPTY = "s is empty!!!";
        static final String ILLEGAL_THREAD = "illegal thread!!!";

        ErrorConst() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
