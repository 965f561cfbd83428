/*
 * Binds UcNodeDao to "usercount" and declares its response type, a single user_count number.
 */
package com.nd.social3.org.internal.http_dao.uc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * UC 服务：组织节点的直接用户数
 */
public class GetNodeUserCountDao extends UcNodeDao<GetNodeUserCountDao.UserCount> {

    public GetNodeUserCountDao() {
        super("usercount");
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserCount {
        /**
         * A missing user_count key leaves 0.
         */
        @JsonProperty("user_count")
        private long mUserCount;

        public long getUserCount() {
            return mUserCount;
        }
    }
}
