/*
 * Abstract base for the org managers that supplies throwing defaults for five optional IOrgManager
 * operations: account users, parent node paths, intersections and the biz uid pair. Each one wraps
 * an UnsupportedOperationException in an OrgException. A subclass therefore overrides only the
 * operations its backend supports, and it must implement the remaining interface methods itself.
 */
package com.nd.social3.org.internal;

import android.support.annotation.Nullable;

import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.org.AccountUser;
import com.nd.social3.org.IOrgManager;
import com.nd.social3.org.NodeInfo;
import com.nd.social3.org.NodePath;
import com.nd.social3.org.OrgException;

import java.util.List;

/**
 * default implements for IOrgManager
 */
abstract class DefaultOrgManager implements IOrgManager {
    @Override
    public List<AccountUser> getAccountUser(long authId, int offset, int limit) throws OrgException, DaoException {
        throw new OrgException(new UnsupportedOperationException("不支持该操作."));
    }

    @Override
    public List<NodePath> getParentNodePaths(long authId) throws OrgException, DaoException {
        throw new OrgException(new UnsupportedOperationException("不支持该操作."));
    }

    @Override
    public List<List<NodeInfo>> getIntersections(long sourceUid, long targetUid, @Nullable String typeCode) throws OrgException, DaoException {
        throw new OrgException(new UnsupportedOperationException("不支持该操作."));
    }

    @Override
    public void setBizUid(String componentKey, long uid) throws OrgException {
        throw new OrgException(new UnsupportedOperationException("不支持该操作."));
    }

    /**
     * This throws as well, but ORGAdapter answers biz uid calls through BizUidManager and never
     * reaches it.
     */
    @Override
    public long getBizUid(String componentKey) throws OrgException {
        throw new OrgException(new UnsupportedOperationException("不支持该操作."));
    }
}
