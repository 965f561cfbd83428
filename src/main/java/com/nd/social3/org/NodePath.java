/*
 * Pairs a node id with the list of node ids that leads to it.
 */
package com.nd.social3.org;

import java.util.List;

/**
 * 用户所在节点及其从顶层节点开始的路径
 */
public interface NodePath {
    long getNodeId();

    List<Long> getPath();
}
