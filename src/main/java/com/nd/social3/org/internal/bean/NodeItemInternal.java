/*
 * Holds one node membership of a user as read from JSON: node id, node name, obj id and seq, of
 * which only the id and name are exposed through NodeItem.
 */
package com.nd.social3.org.internal.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social3.org.NodeItem;

/**
 * Getter and setter detection is off, so Jackson reads and writes only the annotated fields, and
 * unknown keys are skipped.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NodeItemInternal implements NodeItem {
    @JsonProperty("node_id")
    private long mNodeId;
    @JsonProperty("node_name")
    private String mNodeName;
    @JsonProperty("obj_id")
    private long mObjId;
    @JsonProperty("seq")
    private int mSeq;

    /**
     * No-argument constructor for Jackson, which then fills the fields directly.
     */
    NodeItemInternal() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public NodeItemInternal(long nodeId, String nodeName, long objId, int seq) {
        mNodeId = nodeId;
        mNodeName = nodeName;
        mObjId = objId;
        mSeq = seq;
    }

    @Override
    public long getNodeId() {
        return mNodeId;
    }

    @Override
    public String getNodeName() {
        return mNodeName;
    }
}
