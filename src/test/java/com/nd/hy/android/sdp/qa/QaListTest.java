/*
 * Drives the question list through the example host screen against a StandInServer seeded with 25
 * generated questions. setUp writes the seed to a temp file, starts the server and points the
 * host's qa_host environment at it. Each test calls open, which launches the activity and waits
 * for the first page. The helpers read rows through the RecyclerView, scrolling first so that each
 * row is laid out. waitFor pumps the main looper while replies arrive. Every expected title, count
 * and owner below follows from the modulo rules in setUp, so changing those rules means working
 * out each assertion again.
 */
package com.nd.hy.android.sdp.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.nd.hy.android.sdp.qa.view.qa.CreateAndEditReplyDialogFragment;
import com.nd.hy.android.sdp.qa.view.qa.detail.QuestionDetailActivity;
import com.nd.hy.android.sdp.qa.view.qa.list.QaListFragment;
import com.nd.hy.android.sdp.qa.view.widget.CommonConfirmDlg;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.example.QaListExampleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import standin.StandInServer;

/** The question list inside the host's example screen, over 25 questions on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class QaListTest {
    private StandInServer mServer;
    private FragmentActivity mActivity;
    private RecyclerView mList;

    @Before
    public void setUp() throws Exception {
        // Starts from the server's default data and replaces only its "qa" object, so the other
        // default entries stay as they are.
        ObjectNode data = (ObjectNode) StandInServer.MAPPER.readTree(StandInServer.DEFAULT_DATA);
        ArrayNode questions = data.putObject("qa").putArray("questions");
        // The owner is askers[i % 4]: remainder 0 gives 1001, 1 gives 1002, 2 gives 1003 and 3
        // gives 1004. So q25 belongs to 1002, while q24 and q20 belong to 1001.
        long[] askers = {1001, 1002, 1003, 1004};
        for (int i = 1; i <= 25; i++) {
            // Question i is created on day i, which matches the list starting at Question 25.
            // accepted is true only for q5, q10, q15, q20 and q25.
            ObjectNode question = questions.addObject().put("question_id", "q" + i).put("title", "Question " + i)
                    .put("uid", askers[i % 4]).put("create_time", String.format("2026-12-%02dT08:00:00", i))
                    .put("accepted", i % 5 == 0);
            // Each question has one follower. It is 1001 when i is a multiple of 3 (q3 up to q24,
            // eight questions) and 1003 otherwise.
            question.putArray("followers").add(i % 3 == 0 ? 1001 : 1003);
        }
        File file = File.createTempFile("questions", ".json");
        StandInServer.MAPPER.writeValue(file, data);
        // Port 0 is passed and the address is read back through getBaseUrl, so the host value can
        // only be set after start.
        mServer = StandInServer.start(0, file);
        AppFactory.instance().setEnvironment("qa_host", mServer.getBaseUrl() + "/qa/");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private void open(int questionType) throws Exception {
        // question_type 0 gives all questions, and 6 gives the eight questions that 1001 follows.
        Intent intent = new Intent().putExtra("question_type", questionType).putExtra("mode", 1);
        mActivity = Robolectric.buildActivity(QaListExampleActivity.class, intent).setup().visible().get();
        mList = (RecyclerView) mActivity.findViewById(R.id.rv_qa_base_list);
        // Either a first page or the empty-state text counts as loaded, so a list with no results
        // does not time out here.
        waitFor(() -> rows() > 0 || mActivity.findViewById(R.id.ele_qa_tv_no_question).isShown());
    }

    private QaListFragment fragment() {
        return (QaListFragment) mActivity.getSupportFragmentManager().findFragmentById(android.R.id.widget_frame);
    }

    /**
     * Checks the condition before each sleep, so a condition that is already true returns at once.
     * Otherwise it allows at most 1000 rounds of 10 ms, about ten seconds, before the final
     * assertion fails.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }

    /** Question rows in the list (the footer left out). */
    private int rows() {
        // The adapter adds one footer item after the questions, so 10 questions give an item count
        // of 11, and the footer sits at position rows().
        return mList.getAdapter().getItemCount() - 1;
    }

    private View row(int position) {
        // findViewByPosition returns null for rows that are not laid out, so the helper scrolls
        // there and idles the looper first.
        mList.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return mList.getLayoutManager().findViewByPosition(position);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String titleAt(int position) {
        return text(row(position), R.id.tv_question_title);
    }

    private String header() {
        return text(mActivity.findViewById(R.id.header_view), R.id.tv_question_count);
    }

    @Test
    public void pagesLoadOnScrollUntilTheTotalWithHeaderAndFooter() throws Exception {
        open(0);
        assertEquals(10, rows());
        assertEquals("Question 25", titleAt(0));
        assertEquals("25 questions", header());
        int avatars = 0;
        for (int id : new int[]{R.id.iv_avatar_1, R.id.iv_avatar_2, R.id.iv_avatar_3}) {
            avatars += mActivity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(3, avatars);

        // Scrolling far past the end reaches the footer, which starts the next page request; the
        // footer reads Loading… until that request returns.
        mList.scrollBy(0, 100000);
        assertEquals("Loading…", text(mActivity.getWindow().getDecorView(), R.id.tv_foot_message));
        // Pages hold 10 questions, so the list grows 10, 20, 25.
        waitFor(() -> rows() == 20);
        mList.scrollBy(0, 100000);
        waitFor(() -> rows() == 25);
        // Position 24 is the oldest question, and position 25 is the footer, which now shows the
        // end text.
        assertEquals("Question 1", titleAt(24));
        assertEquals("No more questions", text(row(25), R.id.tv_foot_message));
    }

    @Test
    public void sortRefreshEmptyAndLoadFail() throws Exception {
        open(0);
        mActivity.findViewById(R.id.tv_sort).performClick();
        // The sort control opens a popup window, and its third child (index 2) is clicked.
        PopupWindow popup = Shadows.shadowOf(mActivity.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(2).performClick();
        // Five rows remain, as many as the questions with accepted set, and Question 25 is still
        // first.
        waitFor(() -> rows() == 5);
        assertEquals("Question 25", titleAt(0));

        // The third argument is search text. "question 1" matches Question 1 and Questions 10 to
        // 19 regardless of case, eleven titles, so the first page shows 10 of them starting at
        // Question 19.
        fragment().refreshData(0, null, "question 1");
        waitFor(() -> rows() == 10 && titleAt(0).equals("Question 19"));
        fragment().refreshData(0, null, "nothing like it");
        waitFor(() -> mActivity.findViewById(R.id.ele_qa_tv_no_question).isShown());

        // Once the server is stopped the next refresh fails. The toast record is reset first so
        // that the wait sees only this failure's toast.
        mServer.stop();
        ShadowToast.reset();
        fragment().refreshData(0, null, null);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        ArrayList<View> fail = new ArrayList<>();
        mActivity.getWindow().getDecorView().findViewsWithText(fail, "Loading failed", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(fail.get(0).isShown());
        assertTrue(!mList.isShown());
    }

    @Test
    public void followAndUnfollowRowsAndConfirmInTheFollowedList() throws Exception {
        open(0);
        // Question 25 is followed by user 1003 only; the signed-in user is 1001
        row(0).findViewById(R.id.tv_question_follow).performClick();
        waitFor(() -> text(row(0), R.id.tv_question_follow).equals("Following (2)"));
        boolean logged = false;
        // At least one line under this log tag must end with the followed question's id.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CloudAtlas")) {
            logged |= item.msg.endsWith("question_id=q25");
        }
        assertTrue(logged);
        row(0).findViewById(R.id.tv_question_follow).performClick();
        waitFor(() -> text(row(0), R.id.tv_question_follow).equals("Follow (1)"));
        // The unfollow has put q25 back to follower 1003 only. Finishing the activity lets open(6)
        // build a fresh screen.
        mActivity.finish();

        open(6);
        assertEquals(8, rows());
        assertEquals("Question 24", titleAt(0));
        // In the followed list, unfollowing first asks for confirmation through CommonConfirmDlg,
        // and the right button confirms.
        row(0).findViewById(R.id.tv_question_follow).performClick();
        ShadowLooper.idleMainLooper();
        CommonConfirmDlg confirm = (CommonConfirmDlg) mActivity.getSupportFragmentManager().findFragmentByTag(CommonConfirmDlg.TAG);
        confirm.getView().findViewById(R.id.btn_dialog_right).performClick();
        // Confirming removes q24, leaving seven rows that start at Question 21.
        waitFor(() -> rows() == 7 && titleAt(0).equals("Question 21"));
    }

    @Test
    public void ownQuestionsEditAndDeleteOthersOpenDetail() throws Exception {
        open(0);
        // Question 25 is Bob's (1002), question 24 and 20 are the signed-in user's (1001)
        row(0).performLongClick();
        ShadowLooper.idleMainLooper();
        assertNull(mActivity.getSupportFragmentManager().findFragmentByTag(CreateAndEditReplyDialogFragment.TAG));

        // Row 1 is q24, which belongs to 1001, so the edit dialog opens.
        row(1).performLongClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) mActivity.getSupportFragmentManager()
                .findFragmentByTag(CreateAndEditReplyDialogFragment.TAG);
        ((EditText) dialog.getView().findViewById(R.id.et_question_title)).setText("Question 24, edited");
        dialog.getView().findViewById(R.id.btn_question_edit).performClick();
        waitFor(() -> titleAt(1).equals("Question 24, edited"));

        // The dialog must be gone before the next long click; otherwise the lookup by tag could
        // return the old dialog.
        waitFor(() -> mActivity.getSupportFragmentManager().findFragmentByTag(CreateAndEditReplyDialogFragment.TAG) == null);
        // Row 5 is Question 20 (order 25, 24, 23, 22, 21, 20), which also belongs to 1001.
        row(5).performLongClick();
        ShadowLooper.idleMainLooper();
        dialog = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag(CreateAndEditReplyDialogFragment.TAG);
        dialog.getView().findViewById(R.id.btn_question_delete).performClick();
        // After the delete the page is refilled to 10 rows: 25 to 21, then 19 down to 15. So
        // Question 15 moves into position 9, and the header count drops to 24.
        waitFor(() -> !titleAt(5).equals("Question 20") && rows() == 10 && titleAt(9).equals("Question 15"));
        assertEquals("24 questions", header());

        // The same delete intent sent as a global broadcast changes nothing; the list reacts only
        // when it comes through LocalBroadcastManager.
        mActivity.sendBroadcast(new Intent("com.broadcast.delete.question").putExtra("question_id", "q23"));
        ShadowLooper.idleMainLooper();
        assertEquals("Question 23", titleAt(2));
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(
                new Intent("com.broadcast.delete.question").putExtra("question_id", "q23"));
        // q23 then leaves the list, which refills to 10, and Question 22 moves up to position 2.
        waitFor(() -> titleAt(2).equals("Question 22") && rows() == 10);

        row(0).performClick();
        // The started detail intent is taken from the shadow and built by hand to check that it
        // carries Question 25.
        Intent detail = Shadows.shadowOf(mActivity).getNextStartedActivity();
        QuestionDetailActivity page = Robolectric.buildActivity(QuestionDetailActivity.class, detail).setup().get();
        assertEquals("Question 25", ((TextView) page.findViewById(R.id.tv_detail_title)).getText().toString());
        assertNotNull(((TextView) page.findViewById(R.id.tv_detail_user)).getText());
    }
}
