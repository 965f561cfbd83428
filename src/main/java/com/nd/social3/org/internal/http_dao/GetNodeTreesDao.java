/*
 * Fetches a node's trees page by page from the organization API. The endpoint is set in the detail
 * define rather than in the resource URI.
 */
package com.nd.social3.org.internal.http_dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;
import com.nd.social3.org.IOrgManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 分页获取节点的子节点树（直接子节点，或包含全部下级节点）
 */
class GetNodeTreesDao extends CacheDao<GetChildNodesDao.NodeTrees> {

    GetNodeTreesDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        // No resource URI; requests use the API template from getDefaultDetailDefine.
        return null;
    }

    @Override
    protected DataSourceDefine getDefaultDetailDefine() {
        return super.getDefaultDetailDefine()
                .withApi("${OrgBaseUrl}/institutions/${inst_id}/nodes/${node_id}/trees"
                        + "?size=${size}&index=${index}&children=${children}")
                .withExpire(IOrgManager.DEFAULT_EXPIRE);
    }

    GetChildNodesDao.NodeTrees get(long instId, long nodeId, int pageSize, int pageIndex, boolean containsChildren,
                                   boolean sync) throws DaoException {
        // Each key matches a placeholder in the template, and the sync flag is passed through to
        // the framework get.
        Map<String, Object> query = new HashMap<>();
        query.put("inst_id", instId);
        query.put("node_id", nodeId);
        query.put("size", pageSize);
        query.put("index", pageIndex);
        query.put("children", containsChildren);
        return get(getDefaultDetailDataLayer(), query, sync);
    }
}
