/*
 * Robolectric tests for the exam sample activities. Each test starts StandInServer on a data file,
 * points the exam_host environment value at it, builds an activity and taps its buttons. tap reads
 * which page the host was asked to open from AppFactory log lines that start with goPage, and the
 * tests check the path and query of each such URI. The last test serves an empty exam list and
 * expects a 404 toast instead of any page.
 */
package com.nd.ele.android.exp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.nd.ele.android.exp.container.R;
import com.nd.ele.android.exp.container.vp.sample.EvaSampleTestActivity;
import com.nd.ele.android.exp.container.vp.sample.ExCourseSampleTestActivity;
import com.nd.smartcan.appfactory.AppFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExamSamplesTest {
    /**
     * Set only by startServer, which every test must call first, because stopServer runs after
     * each test and dereferences it.
     */
    private StandInServer mServer;

    private void startServer(File data) throws Exception {
        mServer = StandInServer.start(0, data);
        AppFactory.instance().setEnvironment("exam_host", mServer.getBaseUrl() + "/exam/");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** Taps the button and waits until the host was asked to open a page or a message showed. */
    private static Uri tap(Activity activity, int button) throws Exception {
        // Counting pages before the click means only a goPage logged by this tap counts. Resetting
        // the toast keeps an older message from ending the wait early.
        int before = pages().size();
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        // Polls at most 500 times with 20 ms sleeps, about 10 seconds in all, running queued
        // main-looper tasks each round so posted results can arrive.
        for (int i = 0; i < 500 && pages().size() == before && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<String> pages = pages();
        // Null when no new page was logged, whether a toast ended the wait or time ran out;
        // otherwise the newest page.
        return pages.size() == before ? null : Uri.parse(pages.get(pages.size() - 1));
    }

    private static List<String> pages() {
        List<String> pages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppFactory")) {
            if (item.msg.startsWith("goPage ")) {
                pages.add(item.msg.substring(7));
            }
        }
        return pages;
    }

    @Test
    public void evaluationModesCreateSessionsAndOpenTheirPages() throws Exception {
        startServer(StandInServer.DEFAULT_DATA);
        Activity activity = Robolectric.buildActivity(EvaSampleTestActivity.class).setup().get();
        Uri memory = tap(activity, R.id.btn_memory);
        assertEquals("/evaluation", memory.getPath());
        assertEquals("0", memory.getQueryParameter("type"));
        Uri exam = tap(activity, R.id.btn_exam);
        assertEquals("3", exam.getQueryParameter("type"));
        // Each mode creates its own session, so the two ids must differ.
        assertNotEquals(memory.getQueryParameter("session_id"), exam.getQueryParameter("session_id"));
        Uri analyse = tap(activity, R.id.btn_analyse);
        // The analyse page must reuse the session created by the exam tap.
        assertEquals("cmp://com.nd.sdp.component.elearning-exam-player/evaluation_analyse?session_id="
                + exam.getQueryParameter("session_id"), analyse.toString());

        AppFactory.instance().triggerEvent(activity, "ele_exp_core_submit_success", null);
        boolean delivered = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppFactory")) {
            // AppFactory logs that no component in this app handles the event, and finding that
            // line shows the event was dispatched.
            delivered |= item.msg.contains("ele_exp_core_submit_success: component not in this app");
        }
        assertTrue(delivered);
    }

    @Test
    public void exerciseCourseStartsASessionAndOpensEachPage() throws Exception {
        startServer(StandInServer.DEFAULT_DATA);
        Activity activity = Robolectric.buildActivity(ExCourseSampleTestActivity.class).setup().get();
        Uri brush = tap(activity, R.id.btn_brush_start);
        assertEquals("/exercise_course_brush", brush.getPath());
        String course = "b56c8cfc-e198-4583-827e-48829983511e";
        assertEquals(course, brush.getQueryParameter("course_id"));
        assertEquals("course", brush.getQueryParameter("tag_type"));
        assertEquals(course, brush.getQueryParameter("tag_value"));
        String session = brush.getQueryParameter("session_id");
        // The started session must be a new one, not this fixed id.
        assertNotEquals("2f2c7a99-f9dd-4170-8a14-e5c04fca535f", session);
        // Continue must reopen the session that start created.
        assertEquals(session, tap(activity, R.id.btn_brush_continue).getQueryParameter("session_id"));
        assertEquals("/exercise_course_refer", tap(activity, R.id.btn_refer).getPath());
        Uri response = tap(activity, R.id.btn_response);
        assertEquals("/exercise_course_response", response.getPath());
        assertEquals(course, response.getQueryParameter("course_id"));
        Uri analyse = tap(activity, R.id.btn_analyse);
        assertEquals("course", analyse.getQueryParameter("tag_type"));
        assertEquals(session, tap(activity, R.id.btn_exercise_play).getQueryParameter("session_id"));
    }

    @Test
    public void refusedSessionShowsTheErrorAndOpensNothing() throws Exception {
        File empty = File.createTempFile("exams", ".json");
        // An empty exams list makes session creation fail with HTTP 404, which both activities
        // show as a toast.
        Files.write(empty.toPath(), "{\"exams\": []}".getBytes("UTF-8"));
        startServer(empty);
        Activity activity = Robolectric.buildActivity(EvaSampleTestActivity.class).setup().get();
        // Null from tap means no page was opened.
        assertEquals(null, tap(activity, R.id.btn_quick));
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        activity = Robolectric.buildActivity(ExCourseSampleTestActivity.class).setup().get();
        assertEquals(null, tap(activity, R.id.btn_brush_start));
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
    }
}
