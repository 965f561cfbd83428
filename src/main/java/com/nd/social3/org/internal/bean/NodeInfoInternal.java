/*
 * Jackson-mapped organization node. Serialization and deserialization use only the annotated
 * private fields, because getter, is-getter and setter detection is switched off, and unknown keys
 * are ignored. Jackson can build it through the package-private no-argument constructor, and code
 * can build it with every field through the public one.
 */
package com.nd.social3.org.internal.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social3.org.NodeInfo;

import java.util.Map;

/**
 * isGetterVisibility is switched off too, so no is-prefixed method can add a property.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NodeInfoInternal implements NodeInfo {
    @JsonProperty("node_id")
    private long mNodeId;
    @JsonProperty("inst_id")
    private long mInstId;
    @JsonProperty("parent_id")
    private long mParentId;
    @JsonProperty("obj_id")
    private long mObjId;
    @JsonProperty("node_name")
    private String mNodeName;
    @JsonProperty("node_alias")
    private String mNodeAlias;
    @JsonProperty("type_code")
    private String mTypeCode;
    @JsonProperty("node_name_py")
    private String mNodeNamePy;
    @JsonProperty("node_name_pinyin")
    private String mNodeNamePinyin;
    /**
     * ext_info takes any JSON object as a map; under Jackson's default typing, nested objects
     * arrive as maps and arrays as lists.
     */
    @JsonProperty("ext_info")
    private Map<String, Object> mExtInfo;
    /**
     * seq defaults to 0 when the key is absent, like the other long fields.
     */
    @JsonProperty("seq")
    private long mSeq;

    NodeInfoInternal() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Takes values in field order; no argument is checked, so null names or a null map are stored
     * as given.
     */
    public NodeInfoInternal(long nodeId, long instId, long parentId, long objId, String nodeName, String nodeAlias,
                            String typeCode, String nodeNamePy, String nodeNamePinyin, Map<String, Object> extInfo,
                            long seq) {
        mNodeId = nodeId;
        mInstId = instId;
        mParentId = parentId;
        mObjId = objId;
        mNodeName = nodeName;
        mNodeAlias = nodeAlias;
        mTypeCode = typeCode;
        mNodeNamePy = nodeNamePy;
        mNodeNamePinyin = nodeNamePinyin;
        mExtInfo = extInfo;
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

    @Override
    public String getNodeNamePy() {
        return mNodeNamePy;
    }

    @Override
    public String getNodeNamePinyin() {
        return mNodeNamePinyin;
    }

    @Override
    public String getNodeAlias() {
        return mNodeAlias;
    }

    @Override
    public long getInstId() {
        return mInstId;
    }

    @Override
    public long getParentId() {
        return mParentId;
    }

    @Override
    public String getTypeCode() {
        return mTypeCode;
    }

    @Override
    public long getSeq() {
        return mSeq;
    }

    @Override
    public long getObjId() {
        return mObjId;
    }

    /**
     * Returns the stored map itself, so changes made by a caller show up in this node.
     */
    public Map<String, Object> getExtInfo() {
        return mExtInfo;
    }
}
