/*
 * Sample screen with five buttons. Four of them create a new user exam session on the exam
 * service, each passing a different numeric mode, and then open the exam player's evaluation page
 * for that session. The fifth opens the analysis page for the session id held at that moment.
 * Session creation runs on the io scheduler and its result arrives on the ui scheduler, where
 * mSessionId is overwritten. So the analysis button uses the newest session created here, or the
 * preset id if none succeeded yet. Pending requests share one CompositeSubscription and are
 * cancelled when the activity stops.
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

public class EvaSampleTestActivity extends ContainerBaseCompatActivity {

    private static final String TAG = "EvaSampleTestFragment";

    /**
     * Holds every in-flight session request; it is created in afterCreate and cleared in onStop,
     * so it is null only before afterCreate runs.
     */
    private CompositeSubscription mSubscriptions;

    // Replace session Id
    private String mSessionId = "ef25af53-f722-4df7-9c3b-1a11b3774e3d";
    /**
     * Mode codes passed to createSession; the chosen code is sent unchanged as the type parameter
     * of the evaluation page, so the quick button sends type=2.
     */
    private static final int MODEL_MEMORY = 0;
    private static final int MODEL_SERIES = 1;
    private static final int MODEL_QUICK = 2;
    private static final int MODEL_EXAM = 3;
    /**
     * Supplies the io scheduler for the service call and the ui scheduler for the callbacks that
     * show messages, write mSessionId and open pages.
     */
    private BaseSchedulerProvider mSchedulerProvider = SchedulerProvider.getInstance();

    public EvaSampleTestActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_ctn_eva_fragment_sample_test;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        registerTestEvent();

        mSubscriptions = new CompositeSubscription();

        findView(R.id.btn_memory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createSession(MODEL_MEMORY);
            }
        });

        findView(R.id.btn_series).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createSession(MODEL_SERIES);
            }
        });

        findView(R.id.btn_quick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createSession(MODEL_QUICK);
            }
        });

        findView(R.id.btn_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createSession(MODEL_EXAM);
            }
        });

        findView(R.id.btn_analyse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAnalyse();
            }
        });
    }

    private void registerTestEvent(){
        registerEvent("ele_exp_core_submit_success", "ele_exp_core_submit_success");
    }

    /**
     * Registers eventName with AppFactory against the exam player component id, paired with the
     * given action; the last argument is passed as false.
     */
    private void registerEvent(String eventName, String action) {
        AppFactory.instance().registerEvent(getBaseContext(),
                eventName,
                "com.nd.sdp.component.elearning-exam-player",
                action,
                false
        );
    }

    /**
     * Builds a paper strategy from the paper id and asks the exam service to create a session for
     * the exam. On success it opens the evaluation page with the new id, the mode and a delay_time
     * of 2000; errors are printed and shown as a message, with no retry.
     */
    private void createSession(final int model) {

        final String examId;
        final String paperId;
        if (model == MODEL_MEMORY) {
            examId = "7066f154-2916-44df-ae99-fc335fe4a02f";
            paperId = "8896a77c-9ef6-436a-8e3b-4e438815abaf";
        } else {
            examId = "7066f154-2916-44df-ae99-fc335fe4a02f";
            paperId = "8896a77c-9ef6-436a-8e3b-4e438815abaf";
        }
        ExamPaperStrategy examPaperStrategy = new ExamPaperStrategy(0, paperId);

        Subscription subscription = getDataLayer().getExamService()
                .createUserExamSession(examId, examPaperStrategy)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<UserExamSession>() {
                    @Override
                    public void call(UserExamSession userExamSession) {
                        // A null session leaves mSessionId unchanged and opens no page.
                        if (userExamSession == null) {
                            showMessage("userExamSession is null");
                            return;
                        }
                        // Stored in the field so that the analyse button later targets this
                        // session.
                        mSessionId = userExamSession.getUserExamSessionId();
                        String cmpFormat = "cmp://com.nd.sdp.component.elearning-exam-player/evaluation?" +
                                "session_id=%1$s&" +
                                "type=%2$s&" +
                                "delay_time=%3$s";
                        AppFactory.instance().goPage(EvaSampleTestActivity.this,
                                String.format(cmpFormat, new Object[]{
                                        mSessionId,
                                        String.valueOf(model),
                                        "2000"
                                }));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showMessage(throwable.getMessage());
                    }
                });

        // Tracked so onStop can unsubscribe it; a result that arrives after that is not delivered
        // to the stopped screen.
        mSubscriptions.add(subscription);

    }

    /**
     * Opens the analysis page for whatever mSessionId holds at click time, with no check that a
     * session was created.
     */
    private void gotoAnalyse() {
        String cmpFormat = "cmp://com.nd.sdp.component.elearning-exam-player/evaluation_analyse?" +
                "session_id=%1$s";
        AppFactory.instance().goPage(EvaSampleTestActivity.this,
                String.format(cmpFormat, new Object[]{
                        mSessionId
                }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() unsubscribes all tracked requests but keeps the composite usable, so sessions
        // started after a restart are still tracked; the null check covers a stop before
        // afterCreate ran.
        if (mSubscriptions != null) {
            mSubscriptions.clear();
        }
    }
}
