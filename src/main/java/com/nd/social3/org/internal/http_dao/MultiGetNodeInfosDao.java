/*
 * Fetches details for several nodes of one institution in a single request. The node id list fills
 * the node_ids placeholder, and the items array is read as NodeInfoInternal objects.
 */
package com.nd.social3.org.internal.http_dao;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;
import com.nd.social3.org.IOrgManager;
import com.nd.social3.org.internal.bean.NodeInfoInternal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量获取节点详细信息
 */
class MultiGetNodeInfosDao extends CacheDao<MultiGetNodeInfosDao.Result> {

    MultiGetNodeInfosDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        // No resource URI; the request uses the API template in getDefaultDetailDefine.
        return null;
    }

    @Override
    protected DataSourceDefine getDefaultDetailDefine() {
        return super.getDefaultDetailDefine()
                .withApi("${OrgBaseUrl}/institutions/${inst_id}/nodes?node_ids=${node_ids}")
                .withExpire(IOrgManager.DEFAULT_EXPIRE);
    }

    Result multiGet(long instId, Param param) throws DaoException {
        Map<String, Object> query = new HashMap<>();
        query.put("inst_id", instId);
        query.put("node_ids", param.mNodeIds);
        // Always passes false as the last argument of the framework get.
        return get(getDefaultDetailDataLayer(), query, false);
    }

    /**
     * Holds the id list by reference; it is not copied.
     */
    static final class Param {
        private final List<Long> mNodeIds;

        Param(List<Long> nodeIds) {
            mNodeIds = nodeIds;
        }
    }

    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE,
            setterVisibility = JsonAutoDetect.Visibility.NONE)
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class Result {
        /**
         * contentAs fixes the element class for Jackson, and the list is null when the response
         * has no items key.
         */
        @JsonProperty(value = "items")
        @JsonDeserialize(contentAs = NodeInfoInternal.class)
        private List<NodeInfoInternal> mNodeInfos;

        /**
         * Returns the stored list itself, so callers see null for a response without items.
         */
        List<NodeInfoInternal> getNodeInfos() {
            return mNodeInfos;
        }
    }
}
