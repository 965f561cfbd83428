package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in directory data, shared by the UC account SDK stand-in and the stand-in server's org and
 * UC routes: organizations, their nodes (node 0 is an organization's root) and users, read from the
 * "directory" part of a data file. Every query is computed from these lists.
 */
public final class Directory {
    private static Directory sDefault;

    private final JsonNode mData;

    Directory(JsonNode data) {
        mData = data;
    }

    /** The directory of the data file that -Dstandin.data names, else stubs/standin/data.json. */
    public static synchronized Directory getDefault() {
        if (sDefault == null) {
            try {
                sDefault = new Directory(StandInServer.MAPPER.readTree(dataFile()).path("directory"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sDefault;
    }

    static File dataFile() {
        return new File(System.getProperty("standin.data", StandInServer.DEFAULT_DATA.getPath()));
    }

    public long currentUid() {
        return mData.path("current_uid").asLong();
    }

    public JsonNode org(long orgId) {
        for (JsonNode org : mData.path("orgs")) {
            if (org.path("org_id").asLong() == orgId) {
                return org;
            }
        }
        return null;
    }

    /** The node, or for node 0 the organization's root; null when there is none. */
    public JsonNode node(long orgId, long nodeId) {
        if (nodeId == 0) {
            JsonNode org = org(orgId);
            return org == null ? null : ((ObjectNode) org.deepCopy()).put("node_id", 0).put("parent_id", 0)
                    .put("node_name", org.path("org_name").asText());
        }
        for (JsonNode node : mData.path("nodes")) {
            if (node.path("org_id").asLong() == orgId && node.path("node_id").asLong() == nodeId) {
                return node;
            }
        }
        return null;
    }

    /** Direct child nodes, or all descendants, in seq order. */
    public List<JsonNode> children(long orgId, long nodeId, boolean all) {
        List<JsonNode> result = new ArrayList<>();
        for (JsonNode node : mData.path("nodes")) {
            if (node.path("org_id").asLong() == orgId && node.path("parent_id").asLong() == nodeId) {
                result.add(node);
                if (all) {
                    result.addAll(children(orgId, node.path("node_id").asLong(), true));
                }
            }
        }
        Collections.sort(result, Comparator.comparingLong((JsonNode n) -> n.path("seq").asLong())
                .thenComparingLong(n -> n.path("node_id").asLong()));
        return result;
    }

    /** Ancestors of a node, its parent first, up to the top-level node (node 0 is left out). */
    public List<Long> parents(long orgId, long nodeId) {
        List<Long> result = new ArrayList<>();
        JsonNode node = node(orgId, nodeId);
        while (node != null && node.path("parent_id").asLong() != 0) {
            long parentId = node.path("parent_id").asLong();
            result.add(parentId);
            node = node(orgId, parentId);
        }
        return result;
    }

    public JsonNode user(long uid) {
        for (JsonNode user : mData.path("users")) {
            if (user.path("uid").asLong() == uid) {
                return user;
            }
        }
        return null;
    }

    public List<JsonNode> users() {
        List<JsonNode> result = new ArrayList<>();
        for (JsonNode user : mData.path("users")) {
            result.add(user);
        }
        return result;
    }

    /** Users of an organization in a node (or also in its descendants), in uid order. */
    public List<JsonNode> nodeUsers(long orgId, long nodeId, boolean all) {
        List<Long> nodeIds = new ArrayList<>();
        nodeIds.add(nodeId);
        if (all) {
            for (JsonNode child : children(orgId, nodeId, true)) {
                nodeIds.add(child.path("node_id").asLong());
            }
        }
        List<JsonNode> result = new ArrayList<>();
        for (JsonNode user : mData.path("users")) {
            if (user.path("org_id").asLong() == orgId && nodeIds.contains(user.path("node_id").asLong())) {
                result.add(user);
            }
        }
        Collections.sort(result, Comparator.comparingLong(u -> u.path("uid").asLong()));
        return result;
    }

    /** Nodes whose name contains key, among the node's children or all its descendants. */
    public List<JsonNode> searchNodes(long orgId, long nodeId, String key, boolean all) {
        List<JsonNode> result = new ArrayList<>();
        for (JsonNode node : children(orgId, nodeId, all)) {
            if (contains(node.path("node_name").asText(), key)) {
                result.add(node);
            }
        }
        return result;
    }

    /** Users whose real or nick name contains key, in the node or also its descendants. */
    public List<JsonNode> searchUsers(long orgId, long nodeId, String key, boolean all) {
        List<JsonNode> result = new ArrayList<>();
        for (JsonNode user : nodeUsers(orgId, nodeId, all)) {
            if (contains(user.path("real_name").asText(), key) || contains(user.path("nick_name").asText(), key)) {
                result.add(user);
            }
        }
        return result;
    }

    public static <T> List<T> page(List<T> list, int offset, int limit) {
        return new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size())));
    }

    private static boolean contains(String text, String key) {
        return text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }
}
