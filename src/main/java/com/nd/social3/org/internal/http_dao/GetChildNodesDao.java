/*
 * Fetches one page of a node's children in two steps. GetNodeTreesDao first returns the child ids
 * and a count, and MultiGetNodeInfosDao then fetches the details for those ids in one batch. The
 * batch is repeated up to three times while some ids still lack details. The result keeps the
 * listing's order, with the count set separately from the details. A null listing leaves count at
 * -1 and no list; an empty listing sets the count but no list; ids still missing after three
 * rounds raise DaoException.
 */
package com.nd.social3.org.internal.http_dao;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.org.internal.bean.NodeInfoInternal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取节点的子节点列表。
 */
class GetChildNodesDao {

    private GetNodeTreesDao treesDao = new GetNodeTreesDao();
    private MultiGetNodeInfosDao infosDao = new MultiGetNodeInfosDao();

    GetChildNodesDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Paging and the sync flag are passed unchanged to the tree query. Only ids from that query
     * are looked up in detail.
     */
    Result get(long instId, long nodeId, int pageSize, int pageIndex, boolean containsChildren, boolean sync)
            throws DaoException {
        Result result = new Result();
        NodeTrees nodeTrees = treesDao.get(instId, nodeId, pageSize, pageIndex, containsChildren, sync);

        if (nodeTrees == null) {
            return result;
        }

        // A count of zero or less, including the -1 default when the response has no "count", is
        // replaced by 10. The same value sizes the id list.
        int count = nodeTrees.getCount() > 0 ? nodeTrees.getCount() : 10;
        result.setCount(count);

        if (nodeTrees.getNodeTrees() == null || nodeTrees.getNodeTrees().size() <= 0) {
            return result;
        }

        Map<Long, NodeInfoInternal> map = new HashMap<>();
        // Starts with every child id; entries are removed as details arrive, and an empty list
        // ends the retry loop.
        List<Long> ids = new ArrayList<>(count);

        for (NodeTreeInternal tree : nodeTrees.getNodeTrees()) {
            ids.add(tree.getNodeId());
        }

        MultiGetNodeInfosDao.Param param = new MultiGetNodeInfosDao.Param(ids);
        MultiGetNodeInfosDao.Result res;

        // 最多请求3次，直到所有节点详情都已取到
        for (int i = 0; i < 3; i++) {
            res = infosDao.multiGet(instId, param);

            // A null response or a null item list still uses up one of the three attempts.
            if (res == null || res.getNodeInfos() == null) {
                continue;
            }

            for (NodeInfoInternal info : res.getNodeInfos()) {
                // If the same id comes back in several rounds, the later detail overwrites the
                // earlier one. Example: with 5 ids, a first round returning 3 and a second
                // returning the last 2 empties ids and breaks out after two calls.
                map.put(info.getNodeId(), info);
                ids.remove(info.getNodeId());
            }

            if (ids.isEmpty()) {
                break;
            }
        }

        if (!ids.isEmpty()) {
            // Raised with code 1000 when any id still has no details after the third round, so a
            // partial page is never returned.
            throw new DaoException(1000, "获取节点详细信息接口返回失败");
        }

        List<NodeInfoInternal> infos = new ArrayList<NodeInfoInternal>();

        // Rebuilds the list in tree order from the map, so the detail service's own ordering does
        // not matter.
        for (NodeTreeInternal nodeTree : nodeTrees.getNodeTrees()) {
            infos.add(map.get(nodeTree.getNodeId()));
        }

        result.setNodeInfos(infos);
        return result;
    }

    /**
     * Maps the tree response fields "count" and "items" directly onto fields because getter and
     * setter detection is off; unknown keys are ignored, and mCount stays -1 when "count" is
     * absent.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
    @JsonIgnoreProperties(ignoreUnknown = true)
    static class NodeTrees {

        @JsonProperty(value = "count")
        private int mCount = -1;

        @JsonProperty(value = "items")
        @JsonDeserialize(contentAs = NodeTreeInternal.class)
        private List<NodeTreeInternal> mNodeTrees;

        NodeTrees() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        /**
         * Builds an instance from a ready list; mCount keeps its -1 default.
         */
        NodeTrees(List<NodeTreeInternal> nodeTrees) {
            this.mNodeTrees = nodeTrees;
        }

        int getCount() {
            return mCount;
        }

        List<NodeTreeInternal> getNodeTrees() {
            return mNodeTrees;
        }
    }

    /**
     * One "items" entry of the tree response; get() reads only the node id from it.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class NodeTreeInternal {

        @JsonProperty(value = "obj_id")
        private long mObjId;

        @JsonProperty(value = "inst_id")
        private long mInstId;

        @JsonProperty(value = "node_id")
        private long mNodeId;

        @JsonProperty(value = "node_name")
        private String mNodeName;

        @JsonProperty(value = "type_code")
        private String mTypeCode;

        @JsonProperty(value = "parent_id")
        private long mParentId;

        @JsonProperty(value = "seq")
        private int mSeq;

        NodeTreeInternal() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public String toString() {
            // Writes every field, numbers included, as a quoted string inside a JSON-style object.
            return "{\"NodeTreeInternal\":{"
                    + "\"mObjId\":\"" + mObjId + "\""
                    + ", \"mInstId\":\"" + mInstId + "\""
                    + ", \"mNodeId\":\"" + mNodeId + "\""
                    + ", \"mNodeName\":\"" + mNodeName + "\""
                    + ", \"mTypeCode\":\"" + mTypeCode + "\""
                    + ", \"mParentId\":\"" + mParentId + "\""
                    + ", \"mSeq\":\"" + mSeq + "\"}}";

        }

        public long getNodeId() {
            return mNodeId;
        }
    }


    /**
     * Returned to callers with mCount -1 until get() calls setCount, and mNodeInfos null until all
     * details are present.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
    @JsonIgnoreProperties(ignoreUnknown = true)
    static class Result {

        @JsonProperty(value = "count")
        private int mCount = -1;

        @JsonProperty(value = "items")
        @JsonDeserialize(contentAs = NodeInfoInternal.class)
        private List<NodeInfoInternal> mNodeInfos;

        Result() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public int getCount() {
            return mCount;
        }

        public void setCount(int mCount) {
            this.mCount = mCount;
        }

        List<NodeInfoInternal> getNodeInfos() {
            return mNodeInfos;
        }

        void setNodeInfos(List<NodeInfoInternal> mNodeInfos) {
            this.mNodeInfos = mNodeInfos;
        }
    }

}
