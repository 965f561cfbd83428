/*
 * Binds UcNodeDao to "nodecount" and declares its response type, a single node_count number.
 */
package com.nd.social3.org.internal.http_dao.uc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * UC 服务：组织节点的直接子节点数
 */
public class GetNodeCountDao extends UcNodeDao<GetNodeCountDao.NodeCount> {

    public GetNodeCountDao() {
        super("nodecount");
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NodeCount {
        /**
         * A missing node_count key leaves 0.
         */
        @JsonProperty("node_count")
        private long mNodeCount;

        public long getNodeCount() {
            return mNodeCount;
        }
    }
}
