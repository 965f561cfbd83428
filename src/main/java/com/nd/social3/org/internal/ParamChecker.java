/*
 * Static argument checks for the org API. Each failure throws OrgException wrapping an
 * IllegalArgumentException whose message comes from OrgConst.ErrorConst; the thread check instead
 * passes its message directly. Zero passes every id check, and only negative ids fail.
 */
package com.nd.social3.org.internal;

import android.os.Looper;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social3.org.OrgException;
import com.nd.social3.org.internal.OrgConst.ErrorConst;

import java.util.List;
import java.util.Locale;

final class ParamChecker {

    private ParamChecker() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    static void checkNodeId(long nodeId) throws OrgException {
        if (nodeId < 0) {
            throw new OrgException(new IllegalArgumentException(ErrorConst.ILLEGAL_NODE_ID));
        }
    }

    static void checkAuthId(long authId) throws OrgException {
        if (authId < 0) {
            throw new OrgException(new IllegalArgumentException(ErrorConst.ILLEGAL_AUTH_ID));
        }
    }

    static void checkNodeIdAllowOptional(long nodeId) throws OrgException {
        // 0 means no node was given
        if (nodeId != 0) {
            checkNodeId(nodeId);
        }
    }

    static void checkUid(long uid) throws OrgException {
        if (uid < 0) {
            throw new OrgException(new IllegalArgumentException(ErrorConst.ILLEGAL_UID));
        }
    }

    /**
     * Rejects a null or empty list, any negative uid, and more than OrgConst.MAX_MULTI_NODE_LIST
     * (50) ids. The size error carries the actual size, so 51 ids give "max size is 51". A null
     * element fails while unboxing, with NullPointerException rather than OrgException.
     */
    static void checkUids(List<Long> uids) throws OrgException {
        checkNotEmpty(uids);
        if (uids.size() > OrgConst.MAX_MULTI_NODE_LIST) {
            throw new OrgException(new IllegalArgumentException(String.format(Locale.getDefault(), "max size is %d", uids.size())));
        }
        for (Long i : uids) {
            checkUid(i);
        }
    }

    static void checkOffset(int offset) throws OrgException {
        if (offset < 0) {
            throw new OrgException(new IllegalArgumentException(ErrorConst.ILLEGAL_OFFSET));
        }
    }

    /**
     * The offset must fall on a page boundary: offset 40 with limit 20 passes, and offset 30
     * fails. Call checkLimit first, because a limit of 0 throws ArithmeticException here instead
     * of OrgException.
     */
    static void checkStableLimit(int offset, int limit) throws OrgException {
        if (offset % limit != 0) {
            throw new OrgException(new IllegalArgumentException(ErrorConst.UNSTABLE_OFFSET));
        }
    }

    static void checkLimit(int limit) throws OrgException {
        if (limit < 1) {
            throw new OrgException(new IllegalArgumentException(ErrorConst.ILLEGAL_LIMIT));
        }
    }

    static void checkNotEmpty(List list) throws OrgException {
        if (list == null || list.isEmpty()) {
            throw new OrgException(new IllegalArgumentException(ErrorConst.LIST_IS_EMPTY));
        }
    }

    static void checkNotEmpty(String s) throws OrgException {
        if (s == null || s.length() == 0) {
            throw new OrgException(new IllegalArgumentException(ErrorConst.S_IS_EMPTY));
        }
    }

    static void assertNotMainThread() throws OrgException {
        // Fails when the calling thread's looper is the main looper. A worker thread with no
        // looper gets null from myLooper and passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new OrgException(ErrorConst.ILLEGAL_THREAD);
        }
    }
}
