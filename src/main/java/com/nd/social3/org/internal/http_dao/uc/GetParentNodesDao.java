/*
 * Binds UcNodeDao to "parents" and declares its response type, the parent node ids as a list.
 */
package com.nd.social3.org.internal.http_dao.uc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * UC 服务：组织节点的父节点，从直接父节点到顶层节点
 */
public class GetParentNodesDao extends UcNodeDao<GetParentNodesDao.ParentNodes> {

    public GetParentNodesDao() {
        super("parents");
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ParentNodes {
        @JsonProperty("parent_nodes")
        private List<Long> mParentNodes;

        /**
         * Returns the deserialized list itself, or null if parent_nodes is absent.
         */
        public List<Long> getParentNodes() {
            return mParentNodes;
        }
    }
}
