package com.nd.smartcan.accountclient.dao;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.frame.exception.DaoException;

import standin.Directory;

/**
 * Stand-in for the UC account SDK's organization DAO, over the stand-in directory.
 */
public class OrganizationDao {
    public Organization get(long orgId) throws DaoException {
        JsonNode org = Directory.getDefault().org(orgId);
        if (org == null) {
            throw new DaoException(404, "no organization " + orgId);
        }
        return new Organization(org);
    }

    public long getSubNodeAmount(long orgId) throws DaoException {
        return Directory.getDefault().children(get(orgId).getOrgId(), 0, true).size();
    }
}
