/*
 * One shared instance overrides every query of OrgDbDao to return null, so no database is ever
 * opened. getCurrentUid still returns OrgConst.DEFAULT_CURRENT_UID, which is passed to the
 * constructor.
 */
package com.nd.social3.org.internal.data;

import com.nd.social3.org.NodeInfo;
import com.nd.social3.org.UserInfo;
import com.nd.social3.org.internal.OrgConst;

import java.util.List;

/**
 * 本地数据还不可用（未同步或正在同步）时使用：对所有查询都没有答案
 */
public final class OrgDbDaoUnavailable extends OrgDbDao {
    private static final OrgDbDaoUnavailable INSTANCE = new OrgDbDaoUnavailable();

    private OrgDbDaoUnavailable() {
        super(OrgConst.DEFAULT_CURRENT_UID);
    }

    public static OrgDbDaoUnavailable instance() {
        return INSTANCE;
    }

    @Override
    public UserInfo getUserInfo(long nodeId, long uid) {
        return null;
    }

    @Override
    public List<UserInfo> getUserInfos(List<Long> uids) {
        // Returns null rather than an empty list, which is what OrgDbDao returns when none of the
        // uids are stored.
        return null;
    }

    @Override
    public List<UserInfo> getUserInfos(long nodeId, int offset, int limit) {
        return null;
    }

    @Override
    public NodeInfo getNode(long nodeId) {
        return null;
    }

    @Override
    public List<NodeInfo> getChildNodes(long nodeId, int offset, int limit) {
        return null;
    }

    @Override
    public List<Long> getParentNodes(long nodeId) {
        return null;
    }
}
