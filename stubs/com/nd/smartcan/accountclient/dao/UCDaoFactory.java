package com.nd.smartcan.accountclient.dao;

/**
 * Stand-in for the UC account SDK's DAO factory.
 */
public final class UCDaoFactory {
    private static final UCDaoFactory INSTANCE = new UCDaoFactory();

    private UCDaoFactory() {
    }

    public static UCDaoFactory getInstance() {
        return INSTANCE;
    }

    public OrganizationDao newOrganizationDao(boolean useCache) {
        return new OrganizationDao();
    }

    public OrgNodeDao newOrgNodeDao(boolean useCache) {
        return new OrgNodeDao();
    }

    public UserDao newUserDao(boolean useCache) {
        return new UserDao();
    }
}
