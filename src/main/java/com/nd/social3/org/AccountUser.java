/*
 * Read-only view of a user's uid, inst id and real name; AccountUserInternal fills it from JSON.
 */
package com.nd.social3.org;

/**
 * 帐号在某个组织中的用户
 */
public interface AccountUser {
    long getUid();

    long getInstId();

    String getRealName();
}
