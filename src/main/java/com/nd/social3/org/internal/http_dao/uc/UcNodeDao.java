/*
 * Base for cached lookups of one organization node on the UC service. Subclasses choose the
 * trailing path segment through the constructor. getDefaultDetailDefine builds the templated API
 * with a fixed expiry. get then fills the ${org_id} and ${node_id} placeholders from its query map
 * and reads through CacheDao.
 */
package com.nd.social3.org.internal.http_dao.uc;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;
import com.nd.social3.org.IOrgManager;

import java.util.HashMap;
import java.util.Map;

/**
 * UC 服务上一个组织节点的查询：${UcBaseUrl}/organizations/{org_id}/orgnodes/{node_id}/{action}
 */
public abstract class UcNodeDao<T> extends CacheDao<T> {
    private final String mAction;

    /**
     * Package-private, so only subclasses in this package can pick an action.
     */
    UcNodeDao(String action) {
        mAction = action;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        return null;
    }

    @Override
    protected DataSourceDefine getDefaultDetailDefine() {
        return super.getDefaultDetailDefine()
                .withApi("${UcBaseUrl}/organizations/${org_id}/orgnodes/${node_id}/" + mAction)
                .withExpire(IOrgManager.DEFAULT_EXPIRE);
    }

    public T get(long orgId, long nodeId, boolean sync) throws DaoException {
        Map<String, Object> query = new HashMap<>();
        query.put("org_id", orgId);
        query.put("node_id", nodeId);
        return get(getDefaultDetailDataLayer(), query, sync);
    }
}
