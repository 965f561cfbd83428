/*
 * Holds one node path of a user as read from JSON: the node id and its path as a list of ids, both
 * filled directly into fields by Jackson.
 */
package com.nd.social3.org.internal.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.social3.org.NodePath;

import java.util.List;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NodePathInternal implements NodePath {
    @JsonProperty("node_id")
    private long mNodeId;
    @JsonProperty("path")
    private List<Long> mPath;

    @Override
    public long getNodeId() {
        return mNodeId;
    }

    @Override
    public List<Long> getPath() {
        return mPath;
    }
}
