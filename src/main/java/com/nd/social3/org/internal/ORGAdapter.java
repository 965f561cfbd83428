/*
 * Public IOrgManager facade that checks arguments, asserts for most calls that the caller is off
 * the main thread, and then forwards to a backend chosen once on first use. The backend is picked
 * from the OrgCmp flags and cached in a volatile field with double-checked locking. Biz uid
 * storage skips the backend and goes straight to BizUidManager with the application context. The
 * nested Dagger module creates one adapter and provides it as both ORGAdapter and IOrgManager, so
 * every caller shares the same cached backend.
 */
package com.nd.social3.org.internal;

import android.content.Context;
import android.support.annotation.Nullable;

import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.org.AccountUser;
import com.nd.social3.org.IOrgManager;
import com.nd.social3.org.NodeInfo;
import com.nd.social3.org.NodePath;
import com.nd.social3.org.OrgException;
import com.nd.social3.org.UserInfo;
import com.nd.social3.org.internal.di.OrgCmp;
import com.nd.social3.org.internal.di.OrgDagger;
import com.nd.social3.org.uid.BizUidManager;

import dagger.Provides;

import java.util.List;
import java.util.Map;

/**
 * ORG实现的对外包装
 */
public class ORGAdapter implements IOrgManager {

    /**
     * Sentinel meaning no backend has been chosen yet; a private object cannot be mistaken for a
     * real manager.
     */
    private static final Object UNINITIALIZED = new Object();

    /**
     * volatile so that a thread reading outside the lock sees a fully published backend once
     * another thread has set it.
     */
    private volatile Object mDefaultOrgManager = UNINITIALIZED;

    private ORGAdapter() {

    }

    /**
     * Double-checked locking: the unlocked read skips synchronisation once the field is set, and
     * the second read inside the lock stops two threads from both building a backend. Because of
     * the cast at the end, every backend chosen here must extend DefaultOrgManager.
     */
    private DefaultOrgManager getIOrgManager() {
        Object result = mDefaultOrgManager;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = mDefaultOrgManager;
                if (result == UNINITIALIZED) {
                    OrgCmp orgCmp = OrgDagger.instance.getOrgCmp();
                    IOrgManager iOrgManager;
                    // Migration is tested first, so a migrated app uses OrgManager whatever isVOrg
                    // reports. Otherwise a non-virtual org uses UCSDKCompat bound to the UC org
                    // id, and a virtual org uses VirtualOrgSDKCompat.
                    if (orgCmp.isAppMigrated()) {
                        iOrgManager = new OrgManager();
                    } else if (!orgCmp.isVOrg()) {
                        iOrgManager = new UCSDKCompat(orgCmp.getUCOrgId());
                    } else {
                        iOrgManager = new VirtualOrgSDKCompat();
                    }
                    // The field is written inside the lock, so the choice is made once and every
                    // later call reuses it.
                    result = mDefaultOrgManager = iOrgManager;
                }
            }
        }
        return (DefaultOrgManager) result;
    }

    @Override
    public UserInfo getUserInfo(long nodeId, long uid) throws OrgException, DaoException {
        // Uses checkNodeIdAllowOptional instead of checkNodeId; it is the only method here that
        // does.
        ParamChecker.checkNodeIdAllowOptional(nodeId);
        ParamChecker.checkUid(uid);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getUserInfo(nodeId, uid);
    }

    @Override
    public List<UserInfo> getUserInfos(long nodeId, int offset, int limit) throws OrgException, DaoException {
        ParamChecker.checkNodeId(nodeId);
        ParamChecker.checkOffset(offset);
        ParamChecker.checkLimit(limit);
        // The argument checks run before getIOrgManager(), so any exception they raise comes
        // before a backend is created.
        ParamChecker.checkStableLimit(offset, limit);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getUserInfos(nodeId, offset, limit);
    }

    @Override
    public List<UserInfo> getUserInfos(List<Long> uids) throws OrgException, DaoException {
        ParamChecker.checkUids(uids);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getUserInfos(uids);
    }

    @Override
    public long getUserInfoCount(long nodeId) throws OrgException, DaoException {
        ParamChecker.checkNodeId(nodeId);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getUserInfoCount(nodeId);
    }

    @Override
    public long getUserAmount(long nodeId) throws OrgException, DaoException {
        ParamChecker.checkNodeId(nodeId);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getUserAmount(nodeId);
    }

    @Override
    public List<UserInfo> searchChildUserInfo(long nodeId, String key, boolean needChildren, int offset, int limit) throws OrgException, DaoException {
        ParamChecker.checkNodeId(nodeId);
        ParamChecker.checkNotEmpty(key);
        ParamChecker.checkOffset(offset);
        ParamChecker.checkLimit(limit);
        ParamChecker.checkStableLimit(offset, limit);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().searchChildUserInfo(nodeId, key, needChildren, offset, limit);
    }

    @Override
    public NodeInfo getNode(long nodeId) throws OrgException, DaoException {
        ParamChecker.checkNodeId(nodeId);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getNode(nodeId);
    }

    @Override
    public List<NodeInfo> getChildNodes(long nodeId, int offset, int limit) throws OrgException, DaoException {
        ParamChecker.checkNodeId(nodeId);
        ParamChecker.checkOffset(offset);
        ParamChecker.checkLimit(limit);
        ParamChecker.checkStableLimit(offset, limit);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getChildNodes(nodeId, offset, limit);
    }

    @Override
    public long getChildNodeCount(long nodeId) throws OrgException, DaoException {
        ParamChecker.checkNodeId(nodeId);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getChildNodeCount(nodeId);
    }

    @Override
    public long getNodeAmount(long nodeId) throws OrgException, DaoException {
        ParamChecker.checkNodeId(nodeId);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getNodeAmount(nodeId);
    }

    @Override
    public List<NodeInfo> searchChildNodeTrees(long nodeId, String key, boolean children, int offset, int limit) throws OrgException, DaoException {
        ParamChecker.checkNodeId(nodeId);
        ParamChecker.checkNotEmpty(key);
        ParamChecker.checkOffset(offset);
        ParamChecker.checkLimit(limit);
        ParamChecker.checkStableLimit(offset, limit);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().searchChildNodeTrees(nodeId, key, children, offset, limit);
    }

    @Override
    public List<Long> getParentNodes(long nodeId) throws OrgException, DaoException {
        ParamChecker.checkNodeId(nodeId);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getParentNodes(nodeId);
    }

    @Override
    public Map<String, Object> getNodeExtraInfo(long nodeId) throws DaoException, OrgException {
        ParamChecker.checkNodeId(nodeId);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getNodeExtraInfo(nodeId);
    }

	/**
	 * Paged like getUserInfos but without checkStableLimit. The id goes through checkAuthId
	 * because it is a uid for VIP users and an org id for tenants.
	 */
	@Override
	public List<AccountUser> getAccountUser(long authId, int offset, int limit) throws OrgException, DaoException {
        ParamChecker.checkAuthId(authId);
        ParamChecker.checkOffset(offset);
        ParamChecker.checkLimit(limit);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getAccountUser(authId, offset, limit);
	}

    @Override
    public List<NodePath> getParentNodePaths(long authId) throws OrgException, DaoException {
        ParamChecker.checkAuthId(authId);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getParentNodePaths(authId);
    }

    /**
     * typeCode is passed through unchecked and may be null, as its annotation allows.
     */
    @Override
    public List<List<NodeInfo>> getIntersections(long sourceUid, long targetUid, @Nullable String typeCode) throws OrgException, DaoException {
        ParamChecker.checkUid(sourceUid);
        ParamChecker.checkUid(targetUid);
        ParamChecker.assertNotMainThread();
        return getIOrgManager().getIntersections(sourceUid, targetUid, typeCode);
    }


	/**
	 * Skips the backend, so biz uids are saved in every mode even though DefaultOrgManager's
	 * setBizUid only throws.
	 */
	@Override
    public void setBizUid(String componentKey, long uid) throws OrgException {
        ParamChecker.checkNotEmpty(componentKey);
        ParamChecker.checkUid(uid);
        ParamChecker.assertNotMainThread();
        final Context context = OrgDagger.instance.getOrgCmp().appContext();
        BizUidManager.Companion.instance(context).saveBizUid(componentKey, uid);
    }

    /**
     * Unlike setBizUid, this has no main-thread assertion; it reads through the same BizUidManager
     * instance lookup.
     */
    @Override
    public long getBizUid(String componentKey) throws OrgException {
        ParamChecker.checkNotEmpty(componentKey);
        final Context context = OrgDagger.instance.getOrgCmp().appContext();
        return BizUidManager.Companion.instance(context).getBizUid(componentKey);
    }

    @dagger.Module
    public static final class Module {

        /**
         * The cached adapter is kept in a static field, so it outlives any single Module object.
         */
        private static final Object UNINITIALIZED = new Object();
        private static volatile Object instance = UNINITIALIZED;

        public Module() {

        }

        /**
         * Uses the same double-checked lazy creation as the adapter's backend, so this provider
         * yields one ORGAdapter.
         */
        @Provides
        ORGAdapter getORGAdapter() {

            Object result = instance;
            if (result == UNINITIALIZED) {
                synchronized (this) {
                    result = instance;
                    if (result == UNINITIALIZED) {
                        result = instance = new ORGAdapter();
                    }
                }
            }
            return (ORGAdapter) result;
        }

        /**
         * Returns the same cached adapter, so injecting IOrgManager or ORGAdapter gives one
         * object.
         */
        @Provides
        IOrgManager getIOrgManager() {
           return getORGAdapter();
        }
    }
}
