package com.nd.smartcan.accountclient.dao;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.smartcan.accountclient.core.OrgNode;
import com.nd.smartcan.frame.exception.DaoException;

import standin.Directory;

/**
 * Stand-in for the UC account SDK's node DAO, over the stand-in directory.
 */
public class OrgNodeDao {
    public OrgNode get(long orgId, long nodeId) throws DaoException {
        JsonNode node = Directory.getDefault().node(orgId, nodeId);
        if (node == null) {
            throw new DaoException(404, "no node " + nodeId);
        }
        return new OrgNode(orgId, node);
    }

    public long getUserAmount(long orgId, long nodeId) throws DaoException {
        return Directory.getDefault().nodeUsers(orgId, get(orgId, nodeId).getNodeId(), true).size();
    }

    public long getSubNodeAmount(long orgId, long nodeId) throws DaoException {
        return Directory.getDefault().children(orgId, get(orgId, nodeId).getNodeId(), true).size();
    }
}
