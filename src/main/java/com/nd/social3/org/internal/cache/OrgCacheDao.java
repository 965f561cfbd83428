/*
 * Keeps users and nodes in two in-memory maps, keyed by uid and by node id. Every method is
 * synchronized on the instance, so threads share one consistent view. Saving under an existing key
 * replaces the entry, and nothing is ever removed.
 */
package com.nd.social3.org.internal.cache;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social3.org.NodeInfo;
import com.nd.social3.org.NodeItem;
import com.nd.social3.org.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内存中的用户与节点
 */
public final class OrgCacheDao {
    private final Map<Long, UserInfo> mUsers = new HashMap<>();
    private final Map<Long, NodeInfo> mNodes = new HashMap<>();

    public OrgCacheDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * @param nodeId 0 表示不限定节点，否则用户必须在该节点
     */
    public synchronized UserInfo getUserInfo(long nodeId, long uid) {
        UserInfo userInfo = mUsers.get(uid);
        if (userInfo == null || nodeId == 0) {
            return userInfo;
        }
        // A user whose node items are null matches only when nodeId is 0. Otherwise one item with
        // the same node id is enough; for example, items for nodes 7 and 9 match nodeId 9.
        if (userInfo.getNodeItems() != null) {
            for (NodeItem item : userInfo.getNodeItems()) {
                if (item.getNodeId() == nodeId) {
                    return userInfo;
                }
            }
        }
        return null;
    }

    /**
     * @return 缓存中有的用户
     */
    public synchronized List<UserInfo> getUserInfos(List<Long> uids) {
        List<UserInfo> found = new ArrayList<>();
        // Uids absent from the cache are skipped, and a repeated uid yields the same user twice.
        for (Long uid : uids) {
            UserInfo userInfo = mUsers.get(uid);
            if (userInfo != null) {
                found.add(userInfo);
            }
        }
        return found;
    }

    public synchronized NodeInfo getNode(long nodeId) {
        return mNodes.get(nodeId);
    }

    public synchronized void saveOrUpdateUser(UserInfo userInfo) {
        if (userInfo != null) {
            mUsers.put(userInfo.getUid(), userInfo);
        }
    }

    public synchronized void saveOrUpdateUser(List<UserInfo> userInfos) {
        // Runs the single-user save for each element while holding the lock, so null elements are
        // skipped.
        for (UserInfo userInfo : userInfos) {
            saveOrUpdateUser(userInfo);
        }
    }

    public synchronized void saveOrUpdateNode(NodeInfo nodeInfo) {
        if (nodeInfo != null) {
            mNodes.put(nodeInfo.getNodeId(), nodeInfo);
        }
    }
}
