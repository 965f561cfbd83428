/*
 * Implements the org manager API on top of the account-client (UC) SDK, converting SDK users,
 * organizations and org nodes into UserInfo and NodeInfo through Converter. A node id equal to the
 * organization id given at construction stands for the organization itself. That id is sent to the
 * SDK as ROOT_NODE_ID or answered from the Organization object. Paged methods turn offset and
 * limit into a page number, and every call asks UCDaoFactory for a DAO. Methods not overridden
 * here keep DefaultOrgManager's behavior.
 */
package com.nd.social3.org.internal;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.OrgNode;
import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.dao.OrgNodeDao;
import com.nd.smartcan.accountclient.dao.OrganizationDao;
import com.nd.smartcan.accountclient.dao.UCDaoFactory;
import com.nd.smartcan.accountclient.dao.UserDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.org.NodeInfo;
import com.nd.social3.org.OrgException;
import com.nd.social3.org.UserInfo;
import com.nd.social3.org.internal.bean.NodeInfoInternal;
import com.nd.social3.org.internal.http_dao.uc.GetNodeCountDao;
import com.nd.social3.org.internal.http_dao.uc.GetNodeUserCountDao;
import com.nd.social3.org.internal.http_dao.uc.GetParentNodesDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UCSDKCompat extends DefaultOrgManager {

    private static final String DEFAULT_REALM = "";
    private static final int ROOT_NODE_ID = 0;

    /**
     * Organization id passed in every SDK call and compared with incoming node ids to detect the
     * organization root.
     */
    private final long mOrgId;

    UCSDKCompat(long orgId) {
        mOrgId = orgId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public UserInfo getUserInfo(long optionalNodeId, long uid) throws OrgException, DaoException {
        // optionalNodeId is not used; the user is fetched by uid alone.
        User user = UCManager.getInstance().getUserById(uid, null, false);
        return Converter.user2UserInfo(user);
    }

    @Override
    public List<UserInfo> getUserInfos(long nodeId, int offset, int limit) throws OrgException, DaoException {
        List<User> tmp;
        // Integer division: offset 40 with limit 20 gives page 2, and offset 30 with limit 20
        // gives page 1. Offsets that are not multiples of limit therefore round down to a page
        // boundary, and a limit of 0 throws ArithmeticException.
        int pageNum = offset / limit;
        // The organization id is sent to the DAO as ROOT_NODE_ID; any other id is passed through
        // as a node inside mOrgId.
        if (nodeId == mOrgId) {
            tmp = newUserDao().list(mOrgId, ROOT_NODE_ID, limit, pageNum);
        } else {
            tmp = newUserDao().list(mOrgId, nodeId, limit, pageNum);
        }
        return new ArrayList<>(Converter.users2UserInfos(tmp));
    }

    @Override
    public List<UserInfo> getUserInfos(List<Long> uids) throws OrgException, DaoException {
        // Unboxes the uid list into a primitive array for the DAO; a null element throws
        // NullPointerException.
        int len = uids.size();
        long[] uidArray = new long[len];
        for (int i = 0; i < len; ++i) {
            uidArray[i] = uids.get(i);
        }
        List<User> tmp = newUserDao().getUserInfo(uidArray, DEFAULT_REALM);
        return new ArrayList<>(Converter.users2UserInfos(tmp));
    }

    @Override
    public long getUserInfoCount(long nodeId) throws OrgException, DaoException {
        long ret;
        GetNodeUserCountDao dao = new GetNodeUserCountDao();
        if (nodeId == mOrgId) {
            ret = (int) dao.get(mOrgId, ROOT_NODE_ID, true).getUserCount();
        } else {
            ret = (int) dao.get(mOrgId, nodeId, true).getUserCount();
        }
        return ret;
    }

    @Override
    public long getUserAmount(long nodeId) throws OrgException, DaoException {
        long ret;
        // The organization root reads its amount from the Organization object; other nodes ask the
        // node DAO.
        if (nodeId == mOrgId) { // get Organization
            Organization organization = newOrgDao().get(mOrgId);
            ret = organization.getUserAmount();
        } else {
            ret = newNodeDao().getUserAmount(mOrgId, nodeId);
        }
        return ret;
    }

    @Override
    public List<UserInfo> searchChildUserInfo(long nodeId, String key, boolean hasUserInfo, int offset, int limit) throws OrgException, DaoException {
        List<User> tmp;
        int pageNum = offset / limit;
        if (nodeId == mOrgId) {
            tmp = newUserDao().search(key, mOrgId, ROOT_NODE_ID, limit, pageNum);
        } else {
            tmp = newUserDao().search(key, mOrgId, nodeId, limit, pageNum);
        }
        return new ArrayList<>(Converter.users2UserInfos(tmp));
    }

    @Override
    public NodeInfo getNode(long nodeId) throws OrgException, DaoException {
        NodeInfo ret;
        if (nodeId == mOrgId) { // get Organization
            Organization organization = newOrgDao().get(mOrgId);
            ret = Converter.organization2NodeInfo(organization);
        } else {
            OrgNode orgNode = newNodeDao().get(mOrgId, nodeId);
            ret = Converter.orgNode2NodeInfo(orgNode);
        }
        return ret;
    }

    @Override
    public List<NodeInfo> getChildNodes(long nodeId, int offset, int limit) throws OrgException, DaoException {
        List<OrgNode> tmp;
        int pageNum = offset / limit;
        if (nodeId == mOrgId) {
            // Children of the organization root come from the Organization object. For other nodes
            // the node is loaded first and its sub-nodes are then paged.
            Organization organization = newOrgDao().get(mOrgId);
            tmp = organization.getSubOrgNodes(limit, pageNum);
        } else {
            OrgNode orgNode = newNodeDao().get(mOrgId, nodeId);
            tmp = orgNode.getSubOrgNodes(limit, pageNum);
        }
        return new ArrayList<>(Converter.orgNodes2NodeInfos(tmp));
    }

    @Override
    public long getChildNodeCount(long nodeId) throws OrgException, DaoException {
        long tmp;
        GetNodeCountDao dao = new GetNodeCountDao();
        if (nodeId == mOrgId) {
            tmp = (int) dao.get(mOrgId, ROOT_NODE_ID, true).getNodeCount();
        } else {
            tmp = (int) dao.get(mOrgId, nodeId, true).getNodeCount();
        }
        return tmp;
    }

    @Override
    public long getNodeAmount(long nodeId) throws OrgException, DaoException {
        long ret;
        if (nodeId == mOrgId) {
            ret = (int) newOrgDao().getSubNodeAmount(mOrgId);
        } else {
            ret = (int) newNodeDao().getSubNodeAmount(mOrgId, nodeId);
        }
        return ret;
    }

    @Override
    public List<NodeInfo> searchChildNodeTrees(long nodeId, String key, boolean hasUserInfo, int offset, int limit) throws OrgException, DaoException {
        List<OrgNode> tmp;
        int pageNum = offset / limit;
        if (nodeId == mOrgId) {
            Organization organization = newOrgDao().get(mOrgId);
            // Searches under the organization root or under a loaded node, with the same page
            // calculation as getChildNodes.
            tmp = organization.searchOrgNodes(key, limit, pageNum);
        } else {
            OrgNode orgNode = newNodeDao().get(mOrgId, nodeId);
            tmp = orgNode.searchOrgNodes(key, limit, pageNum);
        }
        List<NodeInfoInternal> ret = Converter.orgNodes2NodeInfos(tmp);
        return new ArrayList<NodeInfo>(ret);
    }

    @Override
    public List<Long> getParentNodes(long nodeId) throws OrgException, DaoException {
        List<Long> ret;
        GetParentNodesDao dao = new GetParentNodesDao();
        if (nodeId == mOrgId) {
            // The root's parents come from GetParentNodesDao. For other nodes, any failure while
            // loading the node or its parents, including a runtime exception, is printed and
            // rethrown as OrgException.
            ret = dao.get(mOrgId, ROOT_NODE_ID, true).getParentNodes();
        } else {
            try {
                ret = newNodeDao().get(mOrgId, nodeId).getAllParentNodes();
            } catch (Exception e) {
                e.printStackTrace();
                throw new OrgException(e);
            }
        }
        return ret;
    }

    @Override
    public Map<String, Object> getNodeExtraInfo(long nodeId) throws OrgException, DaoException {
        // Depends on getNode returning a NodeInfoInternal; any other NodeInfo type makes this cast
        // throw ClassCastException.
        NodeInfo nodeInfo = getNode(nodeId);
        return ((NodeInfoInternal) nodeInfo).getExtInfo();
    }

    /**
     * Each call asks the SDK factory for a DAO, and this class keeps no DAO fields between calls.
     */
    private OrganizationDao newOrgDao() {
        return UCDaoFactory.getInstance().newOrganizationDao(false);
    }

    private OrgNodeDao newNodeDao() {
        return UCDaoFactory.getInstance().newOrgNodeDao(false);
    }

    private UserDao newUserDao() {
        return UCDaoFactory.getInstance().newUserDao(false);
    }

}
