/*
 * Serves organization users and nodes by reading through three layers in turn: a memory cache,
 * then a local database, then an HTTP DAO. Results found in the lower layers are written back to
 * the cache for the single-user, multi-user and single-node lookups. makeSureDbDao must run before
 * every database read. It picks a placeholder DAO while org data is unsynchronized or a sync is
 * running, and otherwise a database DAO bound to the current user id. Counts, amounts, searches,
 * extra info, account users, node paths and intersections always go to HTTP.
 */
package com.nd.social3.org.internal;

import android.support.annotation.Nullable;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.org.AccountUser;
import com.nd.social3.org.NodeInfo;
import com.nd.social3.org.NodePath;
import com.nd.social3.org.OrgException;
import com.nd.social3.org.UserInfo;
import com.nd.social3.org.internal.cache.OrgCacheDao;
import com.nd.social3.org.internal.data.OrgDbDao;
import com.nd.social3.org.internal.data.OrgDbDaoUnavailable;
import com.nd.social3.org.internal.di.OrgCmp;
import com.nd.social3.org.internal.di.OrgDagger;
import com.nd.social3.org.internal.http_dao.HttpDao;
import com.nd.social3.org.internal.sync.IOrgSync;
import com.nd.social3.org.internal.utils.Util;
import com.nd.social3.org.uid.BizUidManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OrgManager extends DefaultOrgManager {
    /**
     * Serializes choosing and replacing mDbDao inside makeSureDbDao.
     */
    private final Object mDbDaoLock = new Object();
    private final HttpDao mHttpDao;
    /**
     * Null until the first database read. makeSureDbDao then switches it between the unavailable
     * placeholder and an OrgDbDao for the current uid.
     */
    private OrgDbDao mDbDao;
    private OrgCacheDao mCacheDao;

    OrgManager() {
        OrgCmp orgCmp = OrgDagger.instance.getOrgCmp();
        mHttpDao = orgCmp.getHttpDao();
        mCacheDao = new OrgCacheDao();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private void makeSureDbDao() {
        synchronized (mDbDaoLock) {
            final OrgCmp orgCmp = OrgDagger.instance.getOrgCmp();

            IOrgSync iOrgSync = orgCmp.getIOrgSync();

            // While data is missing or a sync is rewriting it, reads use the placeholder DAO
            // instead of the local database.
            if (!iOrgSync.isSynchronized() || iOrgSync.isSyncDataRunning()) {
                mDbDao = OrgDbDaoUnavailable.instance();
            } else {

                BizUidManager bizUidManager = BizUidManager.Companion.instance(orgCmp.appContext());
                long currentUid = bizUidManager.getBizUid(OrgConst.CURRENT_UID_KEY);

                // A new OrgDbDao is built only on first use or when the current uid changes;
                // otherwise the existing one is reused. For example, a switch from uid 1001 to
                // 1002 replaces the DAO bound to 1001.
                if (mDbDao == null || mDbDao.getCurrentUid() != currentUid) {
                    mDbDao = new OrgDbDao(currentUid);
                }
            }
        }
    }

    @Override
    public UserInfo getUserInfo(long optionalNodeId, long uid) throws OrgException, DaoException {
        // Checks the cache first. On a miss it tries the database and then HTTP, and stores
        // whatever was found in the cache so the next call for this uid is served from memory.
        UserInfo ui = mCacheDao.getUserInfo(optionalNodeId, uid);
        if (ui == null) {
            makeSureDbDao();
            ui = mDbDao.getUserInfo(optionalNodeId, uid);
            if (ui == null) {
                ui = mHttpDao.getUserInfo(optionalNodeId, uid);
            }
            mCacheDao.saveOrUpdateUser(ui);
        }
        return ui;
    }

    @Override
    public List<UserInfo> getUserInfos(List<Long> uids) throws OrgException, DaoException {
        List<UserInfo> ret = new ArrayList<>();
        List<UserInfo> cacheRet = mCacheDao.getUserInfos(uids);
        ret.addAll(cacheRet);
        // The other layers are consulted only when the cache does not return one entry per
        // requested uid. A full cache hit is returned in the cache's own order, without the
        // reordering below.
        if (ret.size() != uids.size()) {
            List<Long> remainUids = Util.findUnsatisfiedUids(ret, uids);
            makeSureDbDao();
            List<UserInfo> dbUi = mDbDao.getUserInfos(remainUids);
            // A null database result becomes an empty list, so the cache update and addAll below
            // still run.
            if (dbUi == null) {
                dbUi = new ArrayList<>();
            }
            mCacheDao.saveOrUpdateUser(dbUi);
            ret.addAll(dbUi);

            // HTTP is queried only when entries are still missing after the cache and database.
            if (ret.size() < uids.size()) {
                remainUids = Util.findUnsatisfiedUids(ret, uids);
                List<UserInfo> httpUi = mHttpDao.getUserInfos(remainUids);
                if (httpUi == null) {
                    httpUi = new ArrayList<>();
                }
                mCacheDao.saveOrUpdateUser(httpUi);
                ret.addAll(httpUi);
            }

            // Rebuilds ret in the order of the input uids. For example, uids [3,1,2] with 1 from
            // cache, 3 from the database and 2 from HTTP give [1,3,2] before this step and [3,1,2]
            // after it. Uids found in no layer are dropped, and a uid repeated in the input
            // appears once per repeat.
            Map<Long, UserInfo> tmpMap = new HashMap<>();
            for (UserInfo userInfo : ret) {
                tmpMap.put(userInfo.getUid(), userInfo);
            }
            ret.clear();
            for (Long uid : uids) {
                UserInfo userInfo = tmpMap.get(uid);
                if (userInfo != null) {
                    ret.add(userInfo);
                }
            }
        }
        return ret;
    }

    @Override
    public List<UserInfo> getUserInfos(long nodeId, int offset, int limit) throws OrgException, DaoException {
        // Paged user lists skip the cache. The database is tried first and HTTP only when it
        // returns null, and the results are not cached.
        makeSureDbDao();
        List<UserInfo> ret = mDbDao.getUserInfos(nodeId, offset, limit);
        if (ret == null) {
            ret = mHttpDao.getUserInfos(nodeId, offset, limit);
        }
        return ret;
    }

    @Override
    public long getUserInfoCount(long nodeId) throws OrgException, DaoException {
        return mHttpDao.getUserInfoCount(nodeId);
    }

    @Override
    public long getUserAmount(long nodeId) throws OrgException, DaoException {
        return mHttpDao.getUserAmount(nodeId);
    }

    @Override
    public List<UserInfo> searchChildUserInfo(long nodeId, String key, boolean hasUserInfo, int offset, int limit) throws OrgException, DaoException {
        return mHttpDao.searchChildUserInfo(nodeId, key, hasUserInfo, offset, limit);
    }

    @Override
    public NodeInfo getNode(long nodeId) throws OrgException, DaoException {
        // Uses the same cache, database and HTTP chain as getUserInfo, and caches the node it
        // finds.
        NodeInfo ret = mCacheDao.getNode(nodeId);
        if (ret == null) {
            makeSureDbDao();
            ret = mDbDao.getNode(nodeId);
            if (ret == null) {
                ret = mHttpDao.getNode(nodeId);
            }
            mCacheDao.saveOrUpdateNode(ret);
        }
        return ret;
    }

    @Override
    public List<NodeInfo> getChildNodes(long nodeId, int offset, int limit) throws OrgException, DaoException {
        List<NodeInfo> ret = null;
        // The root node always comes from HTTP; other nodes try the database first.
        if (nodeId != OrgConst.ROOT_NODE_ID) {
            makeSureDbDao();
            ret = mDbDao.getChildNodes(nodeId, offset, limit);
        }
        if (ret == null) {
            ret = mHttpDao.getChildNodes(nodeId, offset, limit);
        }
        return ret;
    }

    @Override
    public long getChildNodeCount(long nodeId) throws OrgException, DaoException {
        return mHttpDao.getChildNodeCount(nodeId);
    }

    @Override
    public long getNodeAmount(long nodeId) throws OrgException, DaoException {
        return mHttpDao.getNodeAmount(nodeId);
    }

    @Override
    public List<NodeInfo> searchChildNodeTrees(long nodeId, String key, boolean hasUserInfo, int offset, int limit) throws OrgException, DaoException {
        return mHttpDao.searchChildNodeTreesByName(nodeId, key, hasUserInfo, offset, limit);
    }

    @Override
    public List<Long> getParentNodes(long nodeId) throws OrgException, DaoException {
        List<Long> ret;
        makeSureDbDao();
        // Tries the database first and HTTP only when it returns null, with no caching.
        ret = mDbDao.getParentNodes(nodeId);
        if (ret == null) {
            ret = mHttpDao.getParentNodes(nodeId);
        }
        return ret;
    }

    @Override
    public Map<String, Object> getNodeExtraInfo(long nodeId) throws DaoException {
        return mHttpDao.getNodeExtraInfo(nodeId);
    }

    @Override
    public List<AccountUser> getAccountUser(long authId, int offset, int limit) throws OrgException, DaoException {
        return mHttpDao.getAccountUser(authId, offset, limit);
    }

    @Override
    public List<NodePath> getParentNodePaths(long uid) throws OrgException, DaoException {
        return mHttpDao.getParentNodePaths(uid);
    }

    @Override
    public List<List<NodeInfo>> getIntersections(long uid1, long uid2, @Nullable String typeCode) throws OrgException, DaoException {
        return mHttpDao.getIntersections(uid1, uid2, typeCode);
    }
}
