package com.nd.social3.org.internal.http_dao.uc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;
import com.nd.social3.org.IOrgManager;

import java.util.HashMap;
import java.util.Map;

/**
 * UC 服务：组织节点的 node_count
 */
public class GetNodeCountDao extends CacheDao<GetNodeCountDao.NodeCount> {

    public GetNodeCountDao() {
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
                .withApi("${UcBaseUrl}/organizations/${org_id}/orgnodes/${node_id}/nodecount")
                .withExpire(IOrgManager.DEFAULT_EXPIRE);
    }

    public NodeCount get(long orgId, long nodeId, boolean sync) throws DaoException {
        Map<String, Object> query = new HashMap<>();
        query.put("org_id", orgId);
        query.put("node_id", nodeId);
        return get(getDefaultDetailDataLayer(), query, sync);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NodeCount {
        @JsonProperty("node_count")
        private long mNodeCount;

        public long getNodeCount() {
            return mNodeCount;
        }
    }
}
