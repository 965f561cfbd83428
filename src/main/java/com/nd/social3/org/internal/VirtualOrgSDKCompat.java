/*
 * Organization manager that answers each query shown by a direct call to one HttpDao bound to the
 * virtual org id, adding no logic of its own. It extends DefaultOrgManager and overrides these
 * query methods so the calls bypass the base implementations. Methods not overridden here keep the
 * base behavior.
 */
package com.nd.social3.org.internal;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.org.NodeInfo;
import com.nd.social3.org.OrgException;
import com.nd.social3.org.UserInfo;
import com.nd.social3.org.internal.di.OrgDagger;
import com.nd.social3.org.internal.di.OrgModule;
import com.nd.social3.org.internal.http_dao.HttpDao;

import java.util.List;
import java.util.Map;

/**
 * 虚拟组织：数据来自组织服务上的虚拟组织，不用内存缓存与本地数据库
 */
final class VirtualOrgSDKCompat extends DefaultOrgManager {
    /**
     * Created once per instance and shared by every override.
     */
    private final HttpDao mHttpDao;

    VirtualOrgSDKCompat() {
        // The HttpDao takes the application context from OrgDagger's component and the vorg id
        // from a new OrgModule, so OrgDagger.instance must be set up before this constructor runs.
        mHttpDao = new HttpDao(OrgDagger.instance.getOrgCmp().appContext(), new OrgModule().getVOrgId());
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public UserInfo getUserInfo(long nodeId, long uid) throws OrgException, DaoException {
        // Exceptions from HttpDao pass through unchanged.
        return mHttpDao.getUserInfo(nodeId, uid);
    }

    @Override
    public List<UserInfo> getUserInfos(long nodeId, int offset, int limit) throws OrgException, DaoException {
        // offset and limit are forwarded unchanged, so paging is done entirely by HttpDao.
        return mHttpDao.getUserInfos(nodeId, offset, limit);
    }

    @Override
    public List<UserInfo> getUserInfos(List<Long> uids) throws OrgException, DaoException {
        return mHttpDao.getUserInfos(uids);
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
    public List<UserInfo> searchChildUserInfo(long nodeId, String key, boolean needChildren, int offset, int limit)
            throws OrgException, DaoException {
        return mHttpDao.searchChildUserInfo(nodeId, key, needChildren, offset, limit);
    }

    @Override
    public NodeInfo getNode(long nodeId) throws OrgException, DaoException {
        return mHttpDao.getNode(nodeId);
    }

    @Override
    public List<NodeInfo> getChildNodes(long nodeId, int offset, int limit) throws OrgException, DaoException {
        return mHttpDao.getChildNodes(nodeId, offset, limit);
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
    public List<NodeInfo> searchChildNodeTrees(long nodeId, String key, boolean children, int offset, int limit)
            throws OrgException, DaoException {
        // Routes to HttpDao's searchChildNodeTreesByName, the one override whose target method has
        // a different name.
        return mHttpDao.searchChildNodeTreesByName(nodeId, key, children, offset, limit);
    }

    @Override
    public List<Long> getParentNodes(long nodeId) throws OrgException, DaoException {
        // Callers expect IOrgBaseManager's order, direct parent first up to the top-level node;
        // this override passes HttpDao's list straight through.
        return mHttpDao.getParentNodes(nodeId);
    }

    @Override
    public Map<String, Object> getNodeExtraInfo(long nodeId) throws DaoException, OrgException {
        return mHttpDao.getNodeExtraInfo(nodeId);
    }
}
