package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in UC service (the org client's ${UcBaseUrl}): a node's direct user and child node counts,
 * and its parents, in the stand-in directory.
 */
final class UcRoutes implements StandInServer.Routes {
    private static final Pattern NODE = Pattern.compile("organizations/(\\d+)/orgnodes/(\\d+)/(usercount|nodecount|parents)");

    private final Directory mDirectory;

    UcRoutes(Directory directory) {
        mDirectory = directory;
    }

    @Override
    public StandInServer.Answer answer(String method, String path, Map<String, String> query, JsonNode body) {
        Matcher m = NODE.matcher(path);
        if (!m.matches()) {
            return StandInServer.Answer.error(404, "UC/NOT_FOUND", "no such api");
        }
        long org = Long.parseLong(m.group(1));
        long node = Long.parseLong(m.group(2));
        if (mDirectory.node(org, node) == null) {
            return StandInServer.Answer.error(404, "UC/NODE_NOT_FOUND", "no node " + node);
        }
        ObjectNode answer = StandInServer.MAPPER.createObjectNode();
        if (m.group(3).equals("usercount")) {
            answer.put("user_count", mDirectory.nodeUsers(org, node, false).size());
        } else if (m.group(3).equals("nodecount")) {
            answer.put("node_count", mDirectory.children(org, node, false).size());
        } else {
            for (Long parent : mDirectory.parents(org, node)) {
                answer.withArray("parent_nodes").add(parent);
            }
            answer.withArray("parent_nodes");
        }
        return StandInServer.Answer.ok(answer);
    }
}
