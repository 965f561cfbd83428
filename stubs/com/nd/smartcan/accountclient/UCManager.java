package com.nd.smartcan.accountclient;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;

import standin.Directory;

/**
 * Stand-in for the UC account SDK's entry, a sign-in service: the signed-in user and the users of
 * the stand-in directory.
 */
public final class UCManager {
    private static final UCManager INSTANCE = new UCManager();

    private UCManager() {
    }

    public static UCManager getInstance() {
        return INSTANCE;
    }

    public long getCurrentUserId() {
        return Directory.getDefault().currentUid();
    }

    public User getUserById(long uid, String realm, boolean useCache) throws DaoException {
        JsonNode user = Directory.getDefault().user(uid);
        if (user == null) {
            throw new DaoException(404, "no user " + uid);
        }
        return new User(user);
    }
}
