package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in exam service: POST v1/exams/{exam_id}/sessions with {"strategy", "paper_id"} makes a new
 * user exam session, with a new id, for an exam and paper of the data; an unknown exam or paper is
 * refused.
 */
final class ExamRoutes implements StandInServer.Routes {
    private static final Pattern SESSIONS = Pattern.compile("v1/exams/([^/]+)/sessions");

    private final JsonNode mExams;

    ExamRoutes(JsonNode exams) {
        mExams = exams;
    }

    @Override
    public StandInServer.Answer answer(String method, String path, Map<String, String> query, JsonNode body) {
        Matcher m = SESSIONS.matcher(path);
        if (!"POST".equals(method) || !m.matches()) {
            return StandInServer.Answer.error(404, "EXAM/NO_SUCH_API", method + " " + path);
        }
        JsonNode exam = null;
        for (JsonNode candidate : mExams) {
            if (candidate.path("id").asText().equals(m.group(1))) {
                exam = candidate;
            }
        }
        if (exam == null) {
            return StandInServer.Answer.error(404, "EXAM/EXAM_NOT_FOUND", "no exam " + m.group(1));
        }
        String paperId = body.path("paper_id").asText();
        boolean hasPaper = false;
        for (JsonNode paper : exam.path("papers")) {
            hasPaper |= paper.asText().equals(paperId);
        }
        if (!hasPaper) {
            return StandInServer.Answer.error(400, "EXAM/PAPER_NOT_FOUND", "no paper " + paperId + " in the exam");
        }
        ObjectNode session = StandInServer.MAPPER.createObjectNode()
                .put("user_exam_session_id", UUID.randomUUID().toString())
                .put("exam_id", m.group(1))
                .put("paper_id", paperId)
                .put("strategy", body.path("strategy").asInt());
        return StandInServer.Answer.ok(session);
    }
}
