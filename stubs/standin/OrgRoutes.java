package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in org service (the org client's ${OrgBaseUrl}): nodes, users, counts, searches, paths and
 * intersections of the organizations of the stand-in directory, and the server's clock.
 */
final class OrgRoutes implements StandInServer.Routes {
    private static final Pattern INST = Pattern.compile("institutions/(\\d+)/(.*)");
    private static final Pattern NODE = Pattern.compile("nodes/(\\d+)(/.*)?");
    private static final Pattern USER = Pattern.compile("users/(\\d+)(/node_paths)?");

    private final Directory mDirectory;

    OrgRoutes(Directory directory) {
        mDirectory = directory;
    }

    @Override
    public StandInServer.Answer answer(String method, String path, Map<String, String> q, JsonNode body) throws IOException {
        if (path.equals("servertime")) {
            return ok(StandInServer.MAPPER.createObjectNode().put("time", System.currentTimeMillis()));
        }
        Matcher m = Pattern.compile("users/(\\d+)/institution").matcher(path);
        if (m.matches()) {
            JsonNode user = mDirectory.user(Long.parseLong(m.group(1)));
            return user == null ? notFound("user") : ok(StandInServer.MAPPER.createObjectNode().put("inst_id", user.path("org_id").asLong()));
        }
        m = Pattern.compile("accounts/(\\d+)/users").matcher(path);
        if (m.matches()) {
            ArrayNode items = StandInServer.MAPPER.createArrayNode();
            for (JsonNode user : mDirectory.users()) {
                if (user.path("account_id").asText().equals(m.group(1))) {
                    items.add(StandInServer.MAPPER.createObjectNode().put("user_id", user.path("uid").asLong())
                            .put("inst_id", user.path("org_id").asLong()).put("real_name", user.path("real_name").asText()));
                }
            }
            return items(page(toList(items), q), items.size());
        }
        m = INST.matcher(path);
        if (!m.matches() || mDirectory.org(Long.parseLong(m.group(1))) == null) {
            return notFound("institution");
        }
        long inst = Long.parseLong(m.group(1));
        String rest = m.group(2);
        if (rest.equals("nodes")) {
            List<JsonNode> nodes = new ArrayList<>();
            for (JsonNode id : StandInServer.MAPPER.readTree(q.get("node_ids"))) {
                JsonNode node = mDirectory.node(inst, id.asLong());
                if (node != null) {
                    nodes.add(nodeInfo(inst, node));
                }
            }
            return items(nodes, nodes.size());
        }
        if (rest.equals("nodes/all")) {
            List<JsonNode> nodes = new ArrayList<>();
            for (JsonNode node : mDirectory.children(inst, 0, true)) {
                nodes.add(nodeInfo(inst, node));
            }
            return items(page(nodes, q), nodes.size());
        }
        if (rest.equals("users/all")) {
            return users(mDirectory.nodeUsers(inst, 0, true), q);
        }
        if (rest.equals("users")) {
            List<JsonNode> users = new ArrayList<>();
            for (JsonNode id : StandInServer.MAPPER.readTree(q.get("user_ids"))) {
                JsonNode user = mDirectory.user(id.asLong());
                if (user != null && user.path("org_id").asLong() == inst) {
                    users.add(user);
                }
            }
            return users(users, null);
        }
        if (rest.equals("intersections")) {
            return intersections(inst, Long.parseLong(q.get("source")), Long.parseLong(q.get("target")), q.get("type_code"));
        }
        m = USER.matcher(rest);
        if (m.matches()) {
            JsonNode user = mDirectory.user(Long.parseLong(m.group(1)));
            if (user == null || user.path("org_id").asLong() != inst) {
                return notFound("user");
            }
            if (m.group(2) != null) {
                ArrayNode items = StandInServer.MAPPER.createArrayNode();
                ObjectNode nodePath = items.addObject().put("node_id", user.path("node_id").asLong());
                for (Long id : pathTo(inst, user.path("node_id").asLong())) {
                    nodePath.withArray("path").add(id);
                }
                return items(toList(items), 1);
            }
            long nodeId = Long.parseLong(q.get("node_id"));
            return nodeId != 0 && nodeId != user.path("node_id").asLong() ? notFound("user in node") : ok(userInfo(user));
        }
        m = NODE.matcher(rest);
        if (!m.matches() || mDirectory.node(inst, Long.parseLong(m.group(1))) == null) {
            return notFound("node");
        }
        long nodeId = Long.parseLong(m.group(1));
        String action = m.group(2) == null ? "" : m.group(2);
        boolean children = "true".equals(q.get("children"));
        switch (action) {
            case "":
                return ok(nodeInfo(inst, mDirectory.node(inst, nodeId)));
            case "/trees": {
                List<JsonNode> trees = mDirectory.children(inst, nodeId, children);
                int size = Integer.parseInt(q.get("size"));
                return items(nodeInfos(inst, Directory.page(trees, Integer.parseInt(q.get("index")) * size, size)), trees.size());
            }
            case "/trees/search":
                return items(nodeInfos(inst, page(mDirectory.searchNodes(inst, nodeId, q.get("name"), children), q)), -1);
            case "/users":
                return users(mDirectory.nodeUsers(inst, nodeId, false), q);
            case "/users/search":
                return users(mDirectory.searchUsers(inst, nodeId, q.get("name"), children), q);
            case "/users/count":
                return count(mDirectory.nodeUsers(inst, nodeId, false).size());
            case "/users/amount":
                return count(mDirectory.nodeUsers(inst, nodeId, true).size());
            case "/children/count":
                return count(mDirectory.children(inst, nodeId, false).size());
            case "/nodes/amount":
                return count(mDirectory.children(inst, nodeId, true).size());
            case "/parents": {
                ArrayNode items = StandInServer.MAPPER.createArrayNode();
                for (Long id : mDirectory.parents(inst, nodeId)) {
                    items.add(id);
                }
                return items(toList(items), items.size());
            }
            case "/ext":
                return ok(mDirectory.node(inst, nodeId).path("ext_info").isObject()
                        ? mDirectory.node(inst, nodeId).path("ext_info") : StandInServer.MAPPER.createObjectNode());
            default:
                return notFound("api");
        }
    }

    /** The nodes both users are in (their node and its ancestors), each as its path from the top. */
    private StandInServer.Answer intersections(long inst, long source, long target, String typeCode) {
        Set<Long> common = new LinkedHashSet<>(pathTo(inst, mDirectory.user(source).path("node_id").asLong()));
        common.retainAll(pathTo(inst, mDirectory.user(target).path("node_id").asLong()));
        List<JsonNode> paths = new ArrayList<>();
        for (Long id : common) {
            ArrayNode path = StandInServer.MAPPER.createArrayNode();
            for (Long step : pathTo(inst, id)) {
                path.add(nodeInfo(inst, mDirectory.node(inst, step)));
            }
            if (typeCode == null || typeCode.isEmpty() || typeCode.equals(path.get(path.size() - 1).path("type_code").asText())) {
                paths.add(path);
            }
        }
        return items(paths, paths.size());
    }

    /** Node ids from the top-level node down to the node itself. */
    private List<Long> pathTo(long inst, long nodeId) {
        List<Long> path = new ArrayList<>(mDirectory.parents(inst, nodeId));
        Collections.reverse(path);
        if (nodeId != 0) {
            path.add(nodeId);
        }
        return path;
    }

    private JsonNode nodeInfo(long inst, JsonNode node) {
        long nodeId = node.path("node_id").asLong();
        ObjectNode info = StandInServer.MAPPER.createObjectNode().put("node_id", nodeId).put("inst_id", inst)
                .put("parent_id", node.path("parent_id").asLong()).put("obj_id", nodeId)
                .put("node_name", node.path("node_name").asText()).put("type_code", nodeId == 0 ? "ORG" : "DEPT")
                .put("node_name_py", node.path("node_name_short").asText(null))
                .put("node_name_pinyin", node.path("node_name_full").asText(null)).put("seq", node.path("seq").asLong());
        info.set("ext_info", node.path("ext_info").isObject() ? node.path("ext_info") : StandInServer.MAPPER.createObjectNode());
        return info;
    }

    private List<JsonNode> nodeInfos(long inst, List<JsonNode> nodes) {
        List<JsonNode> infos = new ArrayList<>();
        for (JsonNode node : nodes) {
            infos.add(nodeInfo(inst, node));
        }
        return infos;
    }

    private JsonNode userInfo(JsonNode user) {
        ObjectNode info = StandInServer.MAPPER.createObjectNode().put("user_id", user.path("uid").asLong())
                .put("real_name", user.path("real_name").asText(null))
                .put("real_name_py", user.path("real_name_short").asText(null))
                .put("real_name_pinyin", user.path("real_name_full").asText(null))
                .put("nick_name", user.path("nick_name").asText(null))
                .put("org_user_code", user.path("org_user_code").asText(null))
                .put("gender", user.path("gender").asInt());
        JsonNode node = mDirectory.node(user.path("org_id").asLong(), user.path("node_id").asLong());
        info.withArray("node_items").addObject().put("node_id", user.path("node_id").asLong())
                .put("node_name", node == null ? null : node.path("node_name").asText()).put("seq", 100000);
        return info;
    }

    private StandInServer.Answer users(List<JsonNode> users, Map<String, String> q) {
        List<JsonNode> infos = new ArrayList<>();
        for (JsonNode user : q == null ? users : page(users, q)) {
            infos.add(userInfo(user));
        }
        return items(infos, users.size());
    }

    private static <T> List<T> page(List<T> list, Map<String, String> q) {
        return Directory.page(list, Integer.parseInt(q.get("offset")), Integer.parseInt(q.get("limit")));
    }

    private static List<JsonNode> toList(ArrayNode array) {
        List<JsonNode> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    private static StandInServer.Answer items(List<JsonNode> items, int count) {
        ObjectNode body = StandInServer.MAPPER.createObjectNode().put("count", count);
        body.putArray("items").addAll(items);
        return ok(body);
    }

    private static StandInServer.Answer count(int count) {
        return ok(StandInServer.MAPPER.createObjectNode().put("count", count));
    }

    private static StandInServer.Answer ok(JsonNode body) {
        return StandInServer.Answer.ok(body);
    }

    private static StandInServer.Answer notFound(String what) {
        return StandInServer.Answer.error(404, "ORG/NOT_FOUND", "no such " + what);
    }
}
