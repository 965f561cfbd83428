package com.nd.social3.org;

import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;
import java.util.Map;

/**
 * 组织结构服务
 */
public interface IOrgManager extends IOrgBaseManager {

    /**
     * One day in seconds: 60 * 60 * 24 = 86400. Interface constants are compile-time constants
     * inlined into callers, so changing one needs dependents rebuilt.
     */
    int DEFAULT_EXPIRE = 60 * 60 * 24; // s
    /**
     * Shared limit constant. Like the others here, it is copied into every class that reads it
     * when that class is compiled.
     */
    int MAX_MULTI_USER_INFO_LIST = 50;
    /**
     * Node id 0. ORGAdapter.getUserInfo validates its node id with checkNodeIdAllowOptional, while
     * every other node-id method uses the stricter checkNodeId.
     */
    long OPTIONAL_NODE_ID = 0L;

    /**
     * 获取某个节点的用户总数
     *
     * @param nodeId
     * @return user amount
     * @throws OrgException
     * @throws DaoException
     */
    @WorkerThread
    long getUserAmount(long nodeId) throws OrgException, DaoException;


    /**
     * 全局查询用户
     *
     * @param nodeId
     * @param key 查询关键字
     * @param needChildren
     * @param offset              required 不能小于0, 从0开始
     * @param limit               required, 稳定排序
     * @return {@linkplain UserInfo}
     */
   @WorkerThread
   List<UserInfo> searchChildUserInfo(long nodeId, String key, boolean needChildren, int offset, int limit) throws OrgException, DaoException;

    /**
     * 孩子节点总数
     *
     * @param nodeId not empty, not less than 0
     * @return 孩子节点总数
     * @throws OrgException
     * @throws DaoException
     */
    @WorkerThread
    long getChildNodeCount(long nodeId) throws OrgException, DaoException;


    /**
     * 获取节点下的所有节点总数
     *
     * @param nodeId
     * @return node amount
     * @throws OrgException
     * @throws DaoException
     */
    @WorkerThread
    long getNodeAmount(long nodeId) throws OrgException, DaoException;

    /**
     * 全局查询节点
     * @param nodeId
     * @param key 查询关键字 (支持节点名称查询)
     * @param children 是否包含子节点
     * @param offset  required 不能小于0, 从0开始
     * @param limit   required, 稳定排序
     * @return
     * @throws OrgException
     * @throws DaoException
     */
    @WorkerThread
    List<NodeInfo> searchChildNodeTrees(long nodeId, String key, boolean children, int offset, int limit) throws OrgException, DaoException;


    /**
     * 获取节点扩展字段
     *
     * @param nodeId
     * @return
     * @throws DaoException
     * @throws OrgException
     */
    @WorkerThread
    Map<String, Object> getNodeExtraInfo(long nodeId) throws DaoException, OrgException;

    /**
     * 根据租户ID或VIP用户ID获取租户下账号用户列表
     *
     * @param authId uid for vip, org_id for tenant
     * @param offset required 不能小于0, 从0开始
     * @param limit  required
     * @return
     * @throws OrgException
     * @throws DaoException
     */
	@WorkerThread
	List<AccountUser> getAccountUser(long authId, int offset, int limit) throws OrgException, DaoException;

    /**
     * 根据租户ID或VIP用户uid获取每个用户的父节点组合
     *
     * @param authId uid for vip, org_id for tenant
     * @return
     * @throws OrgException
     * @throws DaoException
     */
    @WorkerThread
    List<NodePath> getParentNodePaths(long authId) throws OrgException, DaoException;


    /**
     * 获取两个用户的共同节点
     *
     * @param sourceUid
     * @param targetUid
     * @param typeCode  the type of intersections, such as "DEPT"
     * @return
     * @throws OrgException
     * @throws DaoException
     */
    @WorkerThread
    List<List<NodeInfo>> getIntersections(long sourceUid, long targetUid, @Nullable String typeCode) throws OrgException, DaoException;

    /**
     * 保存组件所用的biz uid
     *
     * @param componentKey 组件key
     * @param uid 该组件使用的biz uid
     */
    @WorkerThread
    void setBizUid(String componentKey, long uid) throws OrgException;

    /**
     * 获取组件所用的biz uid
     *
     * @param componentKey 组件key
     * @return 该组件使用的biz uid
     */
    long getBizUid(String componentKey) throws OrgException;

}
