package com.nd.smartcan.accountclient.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Directory;
import standin.StandInServer;

/**
 * Stand-in for the UC account SDK's organization node, over the stand-in directory.
 */
public class OrgNode {
    private final long mOrgId;
    private final JsonNode mNode;

    public OrgNode(long orgId, JsonNode node) {
        mOrgId = orgId;
        mNode = node;
    }

    public long getOrgId() {
        return mOrgId;
    }

    public long getNodeId() {
        return mNode.path("node_id").asLong();
    }

    public String getNodeName() {
        return mNode.path("node_name").asText();
    }

    public long getParentId() {
        return mNode.path("parent_id").asLong();
    }

    /** node_name_short and node_name_full, where the data has them. */
    public Map<String, Object> getAdditionalProperties() {
        Map<String, Object> properties = new HashMap<>();
        if (mNode.has("node_name_short")) {
            properties.put("node_name_short", mNode.path("node_name_short").asText());
        }
        if (mNode.has("node_name_full")) {
            properties.put("node_name_full", mNode.path("node_name_full").asText());
        }
        return properties;
    }

    /** seq and the node's ext_info. */
    public Map<String, Object> getNodeExInfo() {
        Map<String, Object> exInfo = map(mNode.path("ext_info"));
        exInfo.put("seq", mNode.path("seq").asInt());
        return exInfo;
    }

    public List<OrgNode> getSubOrgNodes(int limit, int pageNum) throws DaoException {
        return nodes(mOrgId, Directory.getDefault().children(mOrgId, getNodeId(), false), limit, pageNum);
    }

    public List<OrgNode> searchOrgNodes(String key, int limit, int pageNum) throws DaoException {
        return nodes(mOrgId, Directory.getDefault().searchNodes(mOrgId, getNodeId(), key, true), limit, pageNum);
    }

    public List<Long> getAllParentNodes() throws DaoException {
        return Directory.getDefault().parents(mOrgId, getNodeId());
    }

    static List<OrgNode> nodes(long orgId, List<JsonNode> all, int limit, int pageNum) {
        List<OrgNode> result = new ArrayList<>();
        for (JsonNode node : Directory.page(all, pageNum * limit, limit)) {
            result.add(new OrgNode(orgId, node));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(JsonNode object) {
        Map<String, Object> map = StandInServer.MAPPER.convertValue(object, Map.class);
        return map == null ? new HashMap<String, Object>() : map;
    }
}
