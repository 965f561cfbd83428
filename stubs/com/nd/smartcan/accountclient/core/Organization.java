package com.nd.smartcan.accountclient.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;
import java.util.Map;

import standin.Directory;

/**
 * Stand-in for the UC account SDK's organization, over the stand-in directory.
 */
public class Organization {
    private final JsonNode mOrg;

    public Organization(JsonNode org) {
        mOrg = org;
    }

    public long getOrgId() {
        return mOrg.path("org_id").asLong();
    }

    public String getOrgName() {
        return mOrg.path("org_name").asText();
    }

    /** org_full_name and the organization's ext_info. */
    public Map<String, Object> getOrgExinfo() {
        Map<String, Object> exInfo = OrgNode.map(mOrg.path("ext_info"));
        exInfo.put("org_full_name", mOrg.path("full_name").asText());
        return exInfo;
    }

    public long getUserAmount() {
        return Directory.getDefault().nodeUsers(getOrgId(), 0, true).size();
    }

    public List<OrgNode> getSubOrgNodes(int limit, int pageNum) throws DaoException {
        return OrgNode.nodes(getOrgId(), Directory.getDefault().children(getOrgId(), 0, false), limit, pageNum);
    }

    public List<OrgNode> searchOrgNodes(String key, int limit, int pageNum) throws DaoException {
        return OrgNode.nodes(getOrgId(), Directory.getDefault().searchNodes(getOrgId(), 0, key, true), limit, pageNum);
    }
}
