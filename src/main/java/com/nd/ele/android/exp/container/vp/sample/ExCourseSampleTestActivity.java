/*
 * Sample screen for the course exercise flow of the exam player component. One button creates a
 * user exam session for a fixed exam and paper and then opens the brush page with it. The other
 * buttons open the brush, refer, response, analyse and play pages for whatever session id is held
 * now. The session id starts as a preset value and is replaced only when creation succeeds, so
 * after a successful start every page gets the new id. Creation runs on the io scheduler, its
 * result is handled on the ui scheduler, and pending requests are cancelled in onStop.
 */
package com.nd.ele.android.exp.container.vp.sample;

import android.os.Bundle;
import android.view.View;

import com.nd.ele.android.exp.container.R;
import com.nd.ele.android.exp.container.vp.base.ContainerBaseCompatActivity;
import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.data.model.ExamPaperStrategy;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.smartcan.appfactory.AppFactory;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 样例参考
 */
public class ExCourseSampleTestActivity extends ContainerBaseCompatActivity {

    private static final String TAG = "MainSampleTestFragment";

    /**
     * Collects pending createSession requests; it is created in afterCreate and cleared in onStop.
     */
    private CompositeSubscription mSubscriptions;
    // Replace session Id
    private String mSessionId = "2f2c7a99-f9dd-4170-8a14-e5c04fca535f";
    /**
     * Exam and paper used for every session this screen creates; EXAM_ID is also sent to the brush
     * page.
     */
    private static final String EXAM_ID = "7066f154-2916-44df-ae99-fc335fe4a02f";
    private static final String PAPER_ID = "8896a77c-9ef6-436a-8e3b-4e438815abaf";
    /**
     * Sent as course_id to the response, analyse and brush pages.
     */
    private static final String COURSE_ID = "b56c8cfc-e198-4583-827e-48829983511e";

    /**
     * Sent by the analyse button and to the brush page. TAG_VALUE holds the same id as COURSE_ID.
     */
    private static final String TAG_TYPE = "course";
    private static final String TAG_VALUE = "b56c8cfc-e198-4583-827e-48829983511e";

    private BaseSchedulerProvider mSchedulerProvider = SchedulerProvider.getInstance();

    public ExCourseSampleTestActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_ctn_excos_fragment_sample_test;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        mSubscriptions = new CompositeSubscription();

        // Start creates a fresh session first, while continue opens the brush page at once with
        // the current mSessionId.
        findView(R.id.btn_brush_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createSession();
            }
        });

        findView(R.id.btn_brush_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoBrush();
            }
        });

        // The refer page receives only the session id.
        findView(R.id.btn_refer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cmpFormat = "cmp://com.nd.sdp.component.elearning-exam-player/exercise_course_refer?" +
                        "session_id=%1$s";
                AppFactory.instance().goPage(ExCourseSampleTestActivity.this,
                        String.format(cmpFormat, new Object[]{
                                mSessionId
                        }));
            }
        });

        // The response page gets the session id and COURSE_ID as its two parameters.
        findView(R.id.btn_response).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cmpFormat = "cmp://com.nd.sdp.component.elearning-exam-player/exercise_course_response?" +
                        "session_id=%1$s&&course_id=%2$s";
                AppFactory.instance().goPage(ExCourseSampleTestActivity.this,
                        String.format(cmpFormat, new Object[]{
                                mSessionId,
                                COURSE_ID
                        }));
            }
        });

        // Analyse sends the session, the course and the tag pair, but no exam id, unlike the brush
        // page.
        findView(R.id.btn_analyse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cmpFormat = "cmp://com.nd.sdp.component.elearning-exam-player/exercise_course_analyse?" +
                        "session_id=%1$s&" +
                        "course_id=%2$s&" +
                        "tag_type=%3$s&" +
                        "tag_value=%4$s";
                AppFactory.instance().goPage(ExCourseSampleTestActivity.this,
                        String.format(cmpFormat, new Object[]{
                                mSessionId,
                                COURSE_ID,
                                TAG_TYPE,
                                TAG_VALUE
                        }));
            }
        });

        // The play page receives only the session id.
        findView(R.id.btn_exercise_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cmpFormat = "cmp://com.nd.sdp.component.elearning-exam-player/exercise_play?" +
                        "session_id=%1$s";
                AppFactory.instance().goPage(ExCourseSampleTestActivity.this,
                        String.format(cmpFormat, new Object[]{
                                mSessionId
                        }));
            }
        });
    }

    /**
     * Asks the exam service for a new session on EXAM_ID with a strategy built from PAPER_ID. On
     * success the new id replaces mSessionId and the brush page opens; on error the stack trace is
     * printed and the message is shown.
     */
    private void createSession() {

        ExamPaperStrategy examPaperStrategy = new ExamPaperStrategy(0, PAPER_ID);

        Subscription subscription = getDataLayer().getExamService()
                .createUserExamSession(EXAM_ID, examPaperStrategy)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<UserExamSession>() {
                    @Override
                    public void call(UserExamSession userExamSession) {
                        // With a null result the previous session id is kept and no page opens.
                        if (userExamSession == null) {
                            showMessage("userExamSession is null");
                            return;
                        }
                        // Updated before gotoBrush so that the page and every later button use the
                        // new session.
                        mSessionId = userExamSession.getUserExamSessionId();
                        gotoBrush();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showMessage(throwable.getMessage());
                    }
                });

        // Tracked so that onStop can cancel a request that is still running.
        mSubscriptions.add(subscription);

    }

    /**
     * Shared by the start path after creation and by the continue button. With session id s it
     * formats to
     * exercise_course_brush?exam_id=EXAM_ID&session_id=s&course_id=COURSE_ID&tag_type=course&tag_value=TAG_VALUE,
     * each constant replaced by its value.
     */
    private void gotoBrush() {
        String cmpFormat = "cmp://com.nd.sdp.component.elearning-exam-player/exercise_course_brush?" +
                "exam_id=%1$s&" +
                "session_id=%2$s&" +
                "course_id=%3$s&" +
                "tag_type=%4$s&" +
                "tag_value=%5$s";
        AppFactory.instance().goPage(ExCourseSampleTestActivity.this,
                String.format(cmpFormat, new Object[]{
                        EXAM_ID,
                        mSessionId,
                        COURSE_ID,
                        TAG_TYPE,
                        TAG_VALUE
                }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() unsubscribes pending requests, so no callback reaches the screen after stop, and
        // leaves the composite usable for later clicks; the null check covers a stop before
        // afterCreate.
        if (mSubscriptions != null) {
            mSubscriptions.clear();
        }
    }
}
