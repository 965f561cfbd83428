/*
 * Reads one node's details from the org service through CacheDao's detail data layer. get() places
 * instId and nodeId into the ${inst_id} and ${node_id} placeholders of the detail API path and
 * passes the sync flag to the base class unchanged. The detail definition gives cached responses
 * an expiry of one day.
 */
package com.nd.social3.org.internal.http_dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;
import com.nd.social3.org.internal.bean.NodeInfoInternal;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取节点详细信息。
 */
class GetNodeInfoDao extends CacheDao<NodeInfoInternal> {

    GetNodeInfoDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        // The request path comes from getDefaultDetailDefine below, not from this resource URI.
        return null;
    }

    @Override
    protected DataSourceDefine getDefaultDetailDefine() {
        // The expiry 24 * 3600 is 86,400, one day in seconds.
        return super.getDefaultDetailDefine()
                .withApi("${OrgBaseUrl}/institutions/${inst_id}/nodes/${node_id}")
                .withExpire(24 * 3600); // 一天
    }

    NodeInfoInternal get(long instId, long nodeId, boolean sync) throws DaoException {
        Map<String, Object> query = new HashMap<>();
        query.put("inst_id", instId);
        query.put("node_id", nodeId);

        return get(getDefaultDetailDataLayer(), query, sync);
    }
}
