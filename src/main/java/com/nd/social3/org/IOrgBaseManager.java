/*
 * Blocking queries over an organization tree: the users of a node, a node and its children, and
 * the chain of ancestor ids. Every method is annotated @WorkerThread, so callers must invoke them
 * off the main thread, and failures surface as OrgException or DaoException.
 */
package com.nd.social3.org;

import android.support.annotation.WorkerThread;

import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;

/**
 * 组织机构的基本查询：用户、节点与父节点
 */
public interface IOrgBaseManager {

    /**
     * @param nodeId 节点 id，0 表示不限定节点
     */
    @WorkerThread
    UserInfo getUserInfo(long nodeId, long uid) throws OrgException, DaoException;

    /**
     * offset and limit page through the node's users; getUserInfoCount gives the total to page
     * against.
     */
    @WorkerThread
    List<UserInfo> getUserInfos(long nodeId, int offset, int limit) throws OrgException, DaoException;

    /**
     * 按请求的顺序返回用户，取不到的用户不在结果中
     */
    @WorkerThread
    List<UserInfo> getUserInfos(List<Long> uids) throws OrgException, DaoException;

    @WorkerThread
    long getUserInfoCount(long nodeId) throws OrgException, DaoException;

    @WorkerThread
    NodeInfo getNode(long nodeId) throws OrgException, DaoException;

    /**
     * offset and limit page through the direct children of the node.
     */
    @WorkerThread
    List<NodeInfo> getChildNodes(long nodeId, int offset, int limit) throws OrgException, DaoException;

    /**
     * 从直接父节点开始，一直到顶层节点
     */
    @WorkerThread
    List<Long> getParentNodes(long nodeId) throws OrgException, DaoException;
}
