package com.nd.social3.org.internal.http_dao.uc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;
import com.nd.social3.org.IOrgManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UC 服务：组织节点的 parent_nodes
 */
public class GetParentNodesDao extends CacheDao<GetParentNodesDao.ParentNodes> {

    public GetParentNodesDao() {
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
                .withApi("${UcBaseUrl}/organizations/${org_id}/orgnodes/${node_id}/parents")
                .withExpire(IOrgManager.DEFAULT_EXPIRE);
    }

    public ParentNodes get(long orgId, long nodeId, boolean sync) throws DaoException {
        Map<String, Object> query = new HashMap<>();
        query.put("org_id", orgId);
        query.put("node_id", nodeId);
        return get(getDefaultDetailDataLayer(), query, sync);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ParentNodes {
        @JsonProperty("parent_nodes")
        private List<Long> mParentNodes;

        public List<Long> getParentNodes() {
            return mParentNodes;
        }
    }
}
