/*
 * Answers organization queries for one uid from its local SQLite database by selecting stored JSON
 * and parsing each row. Every public query goes through users or nodes, which use query for the
 * raw strings and read for parsing. Node-scoped queries first check that the node exists locally
 * and return null if it does not. This lets callers tell an unknown node from an empty page.
 */
package com.nd.social3.org.internal.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social3.org.NodeInfo;
import com.nd.social3.org.UserInfo;
import com.nd.social3.org.internal.bean.NodeInfoInternal;
import com.nd.social3.org.internal.bean.UserInfoInternal;
import com.nd.social3.org.internal.di.OrgDagger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取当前 biz uid 已同步的本地组织数据；没有答案时返回 null
 */
public class OrgDbDao {
    private final long mCurrentUid;

    public OrgDbDao(long currentUid) {
        mCurrentUid = currentUid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public long getCurrentUid() {
        return mCurrentUid;
    }

    private SQLiteDatabase db() {
        // Looks up the shared helper for this uid on every call, using the application context
        // from OrgDagger.
        return OrgDatabase.of(OrgDagger.instance.getOrgCmp().appContext(), mCurrentUid).getReadableDatabase();
    }

    public UserInfo getUserInfo(long nodeId, long uid) {
        // A node id of 0 means no node filter. Otherwise the user must also have a user_node row
        // for that node.
        List<UserInfo> users = nodeId == 0
                ? users("SELECT json FROM user WHERE uid = ?", uid)
                : users("SELECT json FROM user WHERE uid = ? AND uid IN (SELECT uid FROM user_node WHERE node_id = ?)",
                uid, nodeId);
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * @return 本地有的用户
     */
    public List<UserInfo> getUserInfos(List<Long> uids) {
        List<UserInfo> found = new ArrayList<>();
        // Runs one query per uid. Missing uids add nothing, and repeated uids add the user again.
        for (Long uid : uids) {
            found.addAll(users("SELECT json FROM user WHERE uid = ?", uid));
        }
        return found;
    }

    public List<UserInfo> getUserInfos(long nodeId, int offset, int limit) {
        if (getNode(nodeId) == null) {
            return null;
        }
        // Pages are ordered by uid. The arguments nodeId, limit, offset match the placeholder
        // order, so limit 20 with offset 40 returns the third page of twenty.
        return users("SELECT user.json FROM user JOIN user_node ON user.uid = user_node.uid WHERE node_id = ?"
                + " ORDER BY user.uid LIMIT ? OFFSET ?", nodeId, limit, offset);
    }

    public NodeInfo getNode(long nodeId) {
        List<NodeInfo> nodes = nodes("SELECT json FROM node WHERE node_id = ?", nodeId);
        return nodes.isEmpty() ? null : nodes.get(0);
    }

    public List<NodeInfo> getChildNodes(long nodeId, int offset, int limit) {
        if (getNode(nodeId) == null) {
            return null;
        }
        // Children are ordered by seq, with ties broken by node id.
        return nodes("SELECT json FROM node WHERE parent_id = ? ORDER BY seq, node_id LIMIT ? OFFSET ?",
                nodeId, limit, offset);
    }

    /**
     * @return 从直接父节点到顶层节点
     */
    public List<Long> getParentNodes(long nodeId) {
        NodeInfo node = getNode(nodeId);
        if (node == null) {
            return null;
        }
        List<Long> parents = new ArrayList<>();
        // Walks up parent_id until it reaches a top node (parent 0) or a parent that is not stored
        // locally. The id is added before that lookup, so a parent missing locally still ends the
        // list. For example, 5→3→1→0 yields [3, 1], and a top node yields an empty list.
        while (node != null && node.getParentId() != 0) {
            parents.add(node.getParentId());
            node = getNode(node.getParentId());
        }
        return parents;
    }

    private List<UserInfo> users(String sql, Object... args) {
        List<UserInfo> users = new ArrayList<>();
        for (String json : query(sql, args)) {
            users.add(read(json, UserInfoInternal.class));
        }
        return users;
    }

    private List<NodeInfo> nodes(String sql, Object... args) {
        List<NodeInfo> nodes = new ArrayList<>();
        for (String json : query(sql, args)) {
            nodes.add(read(json, NodeInfoInternal.class));
        }
        return nodes;
    }

    private List<String> query(String sql, Object... args) {
        String[] selectionArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // rawQuery takes only strings, so every argument is bound as its String.valueOf text.
            selectionArgs[i] = String.valueOf(args[i]);
        }
        List<String> rows = new ArrayList<>();
        Cursor cursor = db().rawQuery(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        } finally {
            // Closed even if reading a row throws.
            cursor.close();
        }
        return rows;
    }

    private static <T> T read(String json, Class<T> cls) {
        try {
            return OrgDatabase.MAPPER.readValue(json, cls);
        } catch (IOException e) {
            // A row that cannot be parsed surfaces as an unchecked exception from whichever query
            // read it.
            throw new IllegalStateException(e);
        }
    }
}
