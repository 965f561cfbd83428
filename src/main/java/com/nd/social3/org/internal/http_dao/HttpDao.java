/*
 * Reads one organization's users and nodes from the organization service. It uses a fixed set of
 * ApiDao endpoints built from the INST, NODE and PAGE templates, plus two dedicated DAOs. Every
 * query first resolves the institution id with getInstId, which for the default instance costs an
 * extra lookup by the current biz uid. It then passes that id and its own parameters as
 * alternating key and value pairs. Paged responses are unwrapped from Items and copied into lists
 * of the public interface types.
 */
package com.nd.social3.org.internal.http_dao;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.org.AccountUser;
import com.nd.social3.org.NodeInfo;
import com.nd.social3.org.NodePath;
import com.nd.social3.org.UserInfo;
import com.nd.social3.org.internal.OrgConst;
import com.nd.social3.org.internal.bean.AccountUserInternal;
import com.nd.social3.org.internal.bean.NodeInfoInternal;
import com.nd.social3.org.internal.bean.NodePathInternal;
import com.nd.social3.org.internal.bean.UserInfoInternal;
import com.nd.social3.org.uid.BizUidManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 组织服务（${OrgBaseUrl}）上一个组织的数据：默认是当前用户（当前 biz uid）所在的组织
 */
public final class HttpDao {
    /**
     * The templates compose: NODE extends INST with a node segment, and PAGE is appended as a
     * query string. So every node endpoint carries both ${inst_id} and ${node_id}.
     */
    private static final String INST = "${OrgBaseUrl}/institutions/${inst_id}";
    private static final String NODE = INST + "/nodes/${node_id}";
    private static final String PAGE = "offset=${offset}&limit=${limit}";
    /**
     * Response shape for single-number results; callers read its count or inst_id key.
     */
    private static final TypeReference<Map<String, Long>> COUNT = new TypeReference<Map<String, Long>>() {
    };
    private static final TypeReference<ApiDao.Items<UserInfoInternal>> USERS =
            new TypeReference<ApiDao.Items<UserInfoInternal>>() {
            };
    private static final TypeReference<ApiDao.Items<NodeInfoInternal>> NODES =
            new TypeReference<ApiDao.Items<NodeInfoInternal>>() {
            };

    /**
     * Lazily created default instance, bound to the current user's organization.
     */
    private static HttpDao sInstance;

    private final Context mContext;
    private final long mInstId;
    /**
     * Dedicated DAOs for node detail and child nodes; every other endpoint is an ApiDao.
     */
    private final GetNodeInfoDao mNodeInfoDao = new GetNodeInfoDao();
    private final GetChildNodesDao mChildNodesDao = new GetChildNodesDao();
    /**
     * Resolves the institution of a user id, and is used only by getInstId.
     */
    private final ApiDao<Map<String, Long>> mInstitution = new ApiDao<>("${OrgBaseUrl}/users/${user_id}/institution", COUNT);
    private final ApiDao<UserInfoInternal> mUser = new ApiDao<>(INST + "/users/${user_id}?node_id=${node_id}",
            new TypeReference<UserInfoInternal>() {
            });
    private final ApiDao<ApiDao.Items<UserInfoInternal>> mUsers = new ApiDao<>(INST + "/users?user_ids=${user_ids}", USERS);
    private final ApiDao<ApiDao.Items<UserInfoInternal>> mNodeUsers = new ApiDao<>(NODE + "/users?" + PAGE, USERS);
    private final ApiDao<ApiDao.Items<UserInfoInternal>> mSearchUsers = new ApiDao<>(
            NODE + "/users/search?name=${name}&children=${children}&" + PAGE, USERS);
    private final ApiDao<ApiDao.Items<NodeInfoInternal>> mSearchNodes = new ApiDao<>(
            NODE + "/trees/search?name=${name}&children=${children}&" + PAGE, NODES);
    private final ApiDao<Map<String, Long>> mUserCount = new ApiDao<>(NODE + "/users/count", COUNT);
    private final ApiDao<Map<String, Long>> mUserAmount = new ApiDao<>(NODE + "/users/amount", COUNT);
    private final ApiDao<Map<String, Long>> mChildNodeCount = new ApiDao<>(NODE + "/children/count", COUNT);
    private final ApiDao<Map<String, Long>> mNodeAmount = new ApiDao<>(NODE + "/nodes/amount", COUNT);
    private final ApiDao<ApiDao.Items<Long>> mParents = new ApiDao<>(NODE + "/parents",
            new TypeReference<ApiDao.Items<Long>>() {
            });
    private final ApiDao<Map<String, Object>> mExtInfo = new ApiDao<>(NODE + "/ext",
            new TypeReference<Map<String, Object>>() {
            });
    private final ApiDao<ApiDao.Items<AccountUserInternal>> mAccountUsers = new ApiDao<>(
            "${OrgBaseUrl}/accounts/${auth_id}/users?" + PAGE, new TypeReference<ApiDao.Items<AccountUserInternal>>() {
            });
    private final ApiDao<ApiDao.Items<NodePathInternal>> mNodePaths = new ApiDao<>(INST + "/users/${user_id}/node_paths",
            new TypeReference<ApiDao.Items<NodePathInternal>>() {
            });
    /**
     * Here each item is a path, and each path is a list of nodes.
     */
    private final ApiDao<ApiDao.Items<List<NodeInfoInternal>>> mIntersections = new ApiDao<>(
            INST + "/intersections?source=${source}&target=${target}&type_code=${type_code}",
            new TypeReference<ApiDao.Items<List<NodeInfoInternal>>>() {
            });
    private final ApiDao<ApiDao.Items<NodeInfoInternal>> mAllNodes = new ApiDao<>(INST + "/nodes/all?" + PAGE, NODES);
    private final ApiDao<ApiDao.Items<UserInfoInternal>> mAllUsers = new ApiDao<>(INST + "/users/all?" + PAGE, USERS);

    /**
     * @param instId 组织 id；OrgConst.INVALID_ORG_ID 表示当前用户所在的组织
     */
    public HttpDao(Context context, long instId) {
        mContext = context;
        mInstId = instId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static synchronized HttpDao instance(Context context) {
        if (sInstance == null) {
            // Created once with the application context and the invalid org id. Later calls return
            // the same instance even when given another context.
            sInstance = new HttpDao(context.getApplicationContext(), OrgConst.INVALID_ORG_ID);
        }
        return sInstance;
    }

    public long getInstId() throws DaoException {
        // An explicit institution id skips the lookup.
        if (mInstId != OrgConst.INVALID_ORG_ID) {
            return mInstId;
        }
        long uid = BizUidManager.Companion.instance(mContext).getBizUid(OrgConst.CURRENT_UID_KEY);
        // Looks up the institution of the current biz uid. If the response has no inst_id,
        // unboxing the null throws NullPointerException.
        return mInstitution.get(false, "user_id", uid).get("inst_id");
    }

    public UserInfo getUserInfo(long nodeId, long uid) throws DaoException {
        // Unlike the local DAOs, this sends nodeId to the service as given, with no check for 0.
        return mUser.get(false, "inst_id", getInstId(), "user_id", uid, "node_id", nodeId);
    }

    public List<UserInfo> getUserInfos(List<Long> uids) throws DaoException {
        // The copy widens List<UserInfoInternal> to List<UserInfo>. A response without items makes
        // the copy throw NullPointerException.
        return new ArrayList<UserInfo>(mUsers.get(false, "inst_id", getInstId(), "user_ids", uids).mItems);
    }

    public List<UserInfo> getUserInfos(long nodeId, int offset, int limit) throws DaoException {
        return new ArrayList<UserInfo>(mNodeUsers.get(false, "inst_id", getInstId(), "node_id", nodeId,
                "offset", offset, "limit", limit).mItems);
    }

    public long getUserInfoCount(long nodeId) throws DaoException {
        // The same unboxing rule holds: a missing count key throws NullPointerException.
        return mUserCount.get(false, "inst_id", getInstId(), "node_id", nodeId).get("count");
    }

    public long getUserAmount(long nodeId) throws DaoException {
        // Uses the users/amount endpoint, while getUserInfoCount uses users/count; both read the
        // count key.
        return mUserAmount.get(false, "inst_id", getInstId(), "node_id", nodeId).get("count");
    }

    public List<UserInfo> searchChildUserInfo(long nodeId, String key, boolean children, int offset, int limit)
            throws DaoException {
        // key and children fill ${name} and ${children}, and the result is copied as in
        // getUserInfos.
        return new ArrayList<UserInfo>(mSearchUsers.get(false, "inst_id", getInstId(), "node_id", nodeId, "name", key,
                "children", children, "offset", offset, "limit", limit).mItems);
    }

    public NodeInfo getNode(long nodeId) throws DaoException {
        return mNodeInfoDao.get(getInstId(), nodeId, false);
    }

    public List<NodeInfo> getChildNodes(long nodeId, int offset, int limit) throws DaoException {
        // Divides offset by limit, so offset 45 with limit 20 gives 2, and passes limit and that
        // quotient. A limit of 0 throws ArithmeticException.
        GetChildNodesDao.Result result = mChildNodesDao.get(getInstId(), nodeId, limit, offset / limit, false, false);
        List<NodeInfo> nodes = new ArrayList<>();
        // A null node list yields an empty list, never null.
        if (result.getNodeInfos() != null) {
            nodes.addAll(result.getNodeInfos());
        }
        return nodes;
    }

    public long getChildNodeCount(long nodeId) throws DaoException {
        return mChildNodeCount.get(false, "inst_id", getInstId(), "node_id", nodeId).get("count");
    }

    public long getNodeAmount(long nodeId) throws DaoException {
        // Reads count from nodes/amount, whereas getChildNodeCount reads it from children/count.
        return mNodeAmount.get(false, "inst_id", getInstId(), "node_id", nodeId).get("count");
    }

    public List<NodeInfo> searchChildNodeTreesByName(long nodeId, String key, boolean children, int offset, int limit)
            throws DaoException {
        return new ArrayList<NodeInfo>(mSearchNodes.get(false, "inst_id", getInstId(), "node_id", nodeId, "name", key,
                "children", children, "offset", offset, "limit", limit).mItems);
    }

    public List<Long> getParentNodes(long nodeId) throws DaoException {
        // Returned uncopied, so a response without items gives null.
        return mParents.get(false, "inst_id", getInstId(), "node_id", nodeId).mItems;
    }

    public Map<String, Object> getNodeExtraInfo(long nodeId) throws DaoException {
        return mExtInfo.get(false, "inst_id", getInstId(), "node_id", nodeId);
    }

    public List<AccountUser> getAccountUser(long authId, int offset, int limit) throws DaoException {
        // Not tied to an institution, so this is the only query here that skips getInstId.
        return new ArrayList<AccountUser>(mAccountUsers.get(false, "auth_id", authId, "offset", offset, "limit", limit).mItems);
    }

    public List<NodePath> getParentNodePaths(long uid) throws DaoException {
        // The uid fills ${user_id} in the node_paths endpoint of the resolved institution.
        return new ArrayList<NodePath>(mNodePaths.get(false, "inst_id", getInstId(), "user_id", uid).mItems);
    }

    public List<List<NodeInfo>> getIntersections(long uid1, long uid2, String typeCode) throws DaoException {
        List<List<NodeInfo>> paths = new ArrayList<>();
        for (List<NodeInfoInternal> path : mIntersections.get(false, "inst_id", getInstId(), "source", uid1,
                "target", uid2, "type_code", typeCode == null ? "" : typeCode).mItems) {
            // Each path is copied separately to widen its element type to NodeInfo.
            paths.add(new ArrayList<NodeInfo>(path));
        }
        return paths;
    }

    /**
     * 同步用：从服务端分页取组织的全部节点
     */
    public List<NodeInfoInternal> getAllNodes(int offset, int limit) throws DaoException {
        // Unlike the other queries, these two pass true as the first argument of ApiDao.get and
        // return the item list uncopied.
        return mAllNodes.get(true, "inst_id", getInstId(), "offset", offset, "limit", limit).mItems;
    }

    /**
     * 同步用：从服务端分页取组织的全部用户
     */
    public List<UserInfoInternal> getAllUsers(int offset, int limit) throws DaoException {
        return mAllUsers.get(true, "inst_id", getInstId(), "offset", offset, "limit", limit).mItems;
    }
}
