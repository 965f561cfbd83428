package com.nd.smartcan.accountclient.dao;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

import standin.Directory;

/**
 * Stand-in for the UC account SDK's user DAO, over the stand-in directory.
 */
public class UserDao {
    public List<User> list(long orgId, long nodeId, int limit, int pageNum) throws DaoException {
        return users(Directory.page(Directory.getDefault().nodeUsers(orgId, nodeId, false), pageNum * limit, limit));
    }

    public List<User> search(String key, long orgId, long nodeId, int limit, int pageNum) throws DaoException {
        return users(Directory.page(Directory.getDefault().searchUsers(orgId, nodeId, key, true), pageNum * limit, limit));
    }

    /** The users of the uids that exist, in the order asked. */
    public List<User> getUserInfo(long[] uids, String realm) throws DaoException {
        List<JsonNode> found = new ArrayList<>();
        for (long uid : uids) {
            JsonNode user = Directory.getDefault().user(uid);
            if (user != null) {
                found.add(user);
            }
        }
        return users(found);
    }

    private static List<User> users(List<JsonNode> nodes) {
        List<User> users = new ArrayList<>();
        for (JsonNode node : nodes) {
            users.add(new User(node));
        }
        return users;
    }
}
