package com.nd.social3.org.internal.http_dao.uc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;
import com.nd.social3.org.IOrgManager;

import java.util.HashMap;
import java.util.Map;

/**
 * UC 服务：组织节点的 user_count
 */
public class GetNodeUserCountDao extends CacheDao<GetNodeUserCountDao.UserCount> {

    public GetNodeUserCountDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        return null;
    }

    @Override
    protected DataSourceDefine getDefaultDetailDefine() {
        return super.getDefaultDetailDefine()
                .withApi("${UcBaseUrl}/organizations/${org_id}/orgnodes/${node_id}/usercount")
                .withExpire(IOrgManager.DEFAULT_EXPIRE);
    }

    public UserCount get(long orgId, long nodeId, boolean sync) throws DaoException {
        Map<String, Object> query = new HashMap<>();
        query.put("org_id", orgId);
        query.put("node_id", nodeId);
        return get(getDefaultDetailDataLayer(), query, sync);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserCount {
        @JsonProperty("user_count")
        private long mUserCount;

        public long getUserCount() {
            return mUserCount;
        }
    }
}
