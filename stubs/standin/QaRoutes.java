package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in Q&A service: the questions of the data (kept in memory, changed by follow, delete and
 * edit), newest first, with their askers from the stand-in directory; the signed-in user is the
 * directory's current user.
 */
final class QaRoutes implements StandInServer.Routes {
    private static final Pattern QUESTION = Pattern.compile("v1/questions/([^/]+)(/follow)?");
    private static final Pattern AVATAR = Pattern.compile("avatars/(\\d+)\\.png");

    private final List<ObjectNode> mQuestions = new ArrayList<>();
    private final Directory mDirectory;
    private final String mBaseUrl;

    QaRoutes(JsonNode qa, Directory directory, String baseUrl) {
        for (JsonNode question : qa.path("questions")) {
            mQuestions.add((ObjectNode) question.deepCopy());
        }
        mDirectory = directory;
        mBaseUrl = baseUrl;
    }

    @Override
    public synchronized StandInServer.Answer answer(String method, String path, Map<String, String> q, JsonNode body)
            throws IOException {
        long me = mDirectory.currentUid();
        if (AVATAR.matcher(path).matches()) {
            return StandInServer.Answer.ok(Files.readAllBytes(new File("stubs/standin/avatar.png").toPath()));
        }
        if (path.equals("v1/questions/search") || path.equals("v1/questions/follows")) {
            boolean follows = path.endsWith("follows");
            String content = q.get("content");
            String accepted = q.get("is_accepted");
            List<ObjectNode> found = new ArrayList<>();
            for (ObjectNode question : mQuestions) {
                if ((follows ? followers(question).contains(me)
                        : ("1".equals(q.get("question_type")) ? question.path("uid").asLong() == me : true)
                        && (isEmpty(q.get("custom_id")) || q.get("custom_id").equals(question.path("custom_id").asText())))
                        && (isEmpty(content) || question.path("title").asText().toLowerCase(Locale.ROOT)
                        .contains(content.toLowerCase(Locale.ROOT)))
                        && (accepted == null || Boolean.parseBoolean(accepted) == question.path("accepted").asBoolean())) {
                    found.add(question);
                }
            }
            Collections.sort(found, Comparator.comparing((ObjectNode n) -> n.path("create_time").asText()).reversed());
            int size = Integer.parseInt(q.get("size"));
            ObjectNode list = StandInServer.MAPPER.createObjectNode().put("total", found.size());
            ArrayNode items = list.putArray("items");
            for (ObjectNode question : Directory.page(found, Integer.parseInt(q.get("page")) * size, size)) {
                items.add(out(question, me));
            }
            return StandInServer.Answer.ok(list);
        }
        Matcher m = QUESTION.matcher(path);
        ObjectNode question = null;
        for (ObjectNode candidate : mQuestions) {
            if (m.matches() && candidate.path("question_id").asText().equals(m.group(1))) {
                question = candidate;
            }
        }
        if (question == null) {
            return StandInServer.Answer.error(404, "QA/QUESTION_NOT_FOUND", "no such question");
        }
        if (m.group(2) != null) {
            List<Long> followers = followers(question);
            followers.remove(me);
            if (method.equals("POST")) {
                followers.add(me);
            }
            ArrayNode array = question.putArray("followers");
            followers.forEach(array::add);
            return StandInServer.Answer.ok(method.equals("POST") ? "followed" : "unfollowed");
        }
        if (question.path("uid").asLong() != me) {
            return StandInServer.Answer.error(403, "QA/NOT_OWNER", "not your question");
        }
        if (method.equals("DELETE")) {
            mQuestions.remove(question);
            return StandInServer.Answer.ok("deleted");
        }
        question.put("title", body.path("title").asText());
        question.put("create_time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
        return StandInServer.Answer.ok(out(question, me));
    }

    private JsonNode out(ObjectNode question, long me) {
        ObjectNode out = question.deepCopy();
        out.remove("followers");
        out.put("follow_count", followers(question).size()).put("is_current_user_follow", followers(question).contains(me));
        JsonNode asker = mDirectory.user(question.path("uid").asLong());
        out.putObject("user_info").put("user_id", question.path("uid").asLong())
                .put("display_name", asker == null ? "" : asker.path("real_name").asText())
                .put("icon", mBaseUrl + "/qa/avatars/" + question.path("uid").asLong() + ".png");
        return out;
    }

    private static List<Long> followers(JsonNode question) {
        List<Long> followers = new ArrayList<>();
        for (JsonNode uid : question.path("followers")) {
            followers.add(uid.asLong());
        }
        return followers;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
