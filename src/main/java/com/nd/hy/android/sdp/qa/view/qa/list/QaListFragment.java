/*
 * Shows a paged list of Q&A questions in a RecyclerView, with an optional statistics header and a
 * footer that shows loading or no-more state. afterCreate builds the views and adapter, then
 * remoteData fetches pages of PAGE_SIZE; refreshes replace mDatas and scrolling to the end appends
 * the next page. Follow, unfollow, edit and delete results arrive as local broadcasts and patch
 * mDatas in place. Any such patch keeps totalCount and the header count in step, and pulls a
 * replacement row when a row is removed. Receivers are registered in afterCreate and unregistered
 * in onDestroy.
 */
package com.nd.hy.android.sdp.qa.view.qa.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.hy.android.sdp.qa.R;
import com.nd.hy.android.sdp.qa.constant.SortItem;
import com.nd.hy.android.sdp.qa.view.base.BaseFragment;
import com.nd.hy.android.sdp.qa.view.model.CreateQuestionVo;
import com.nd.hy.android.sdp.qa.view.model.QuestionList;
import com.nd.hy.android.sdp.qa.view.model.QuestionList.QuestionItem;
import com.nd.hy.android.sdp.qa.view.qa.CreateAndEditReplyDialogFragment;
import com.nd.hy.android.sdp.qa.view.qa.QuestionEditOrDeleteDialog;
import com.nd.hy.android.sdp.qa.view.qa.detail.QuestionDetailActivity;
import com.nd.hy.android.sdp.qa.view.utils.CloudAtlasUtil;
import com.nd.hy.android.sdp.qa.view.utils.UCManagerUtil;
import com.nd.hy.android.sdp.qa.view.utils.ViewUtil;
import com.nd.hy.android.sdp.qa.view.widget.CommonConfirmDlg;
import com.nd.hy.android.sdp.qa.view.widget.QuestionSortPopupWindow;
import com.nd.hy.android.sdp.qa.view.widget.QuestionStatisticsView;
import com.nd.hy.android.sdp.qa.view.widget.RecyclerViewHeaderFooterAdapter;
import com.nd.sdp.android.ele.state.view.EmptyView;
import com.nd.sdp.android.ele.state.view.StateViewManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.internal.util.ActionSubscriber;

/**
 * Acts as the row listener for QaListIntermediary and as the sort-menu listener for the statistics
 * header. A host can attach an OnRefreshListener, which mirrors each request's progress into its
 * pull-to-refresh indicator.
 */
public class QaListFragment extends BaseFragment implements QaListIntermediary.OnItemClickListener, QuestionSortPopupWindow.PopMenuListener {

    /**
     * Lets the host's pull-to-refresh widget report and receive the refreshing state. The fragment
     * sets it to true when a request starts and to false when that request completes or fails.
     */
    public interface OnRefreshListener {

        boolean isRefreshing();

        void setRefresh(boolean isRefresh);
    }

    /**
     * Backing list shared with mIntermediary; every change is followed by setDatas and an adapter
     * notify so the rows match it.
     */
    private List<QuestionItem> mDatas = new ArrayList<>();
    private RecyclerView mRvList;
    @Restore("qa_list_mode")
    private int mode = 0;
    @Restore("custom_id")
    private String customId;
    @Restore("is_mine")
    private boolean isMine = false;
    @Restore("question_type")
    private int questionType;
    @Restore("biz_view")
    private String bizView;
    @Restore("is_auto_refresh")
    private boolean isAutoRefresh;
    /**
     * Null means no filter on accepted state; updateStatisticsView relies on that for modes 4 and
     * 6.
     */
    private Boolean isAccepted;
    private LinearLayoutManager layoutManager;
    private static final int FIRST_INDEX = 0;
    private static final int PAGE_SIZE = 10;
    private View footerView;
    private TextView tvFooter;
    private ProgressBar pbFooter;
    private RelativeLayout rlFooter;
    private boolean isLoadMore;
    /**
     * Zero-based index of the next page to request. It is 0 before the first load, 1 after a
     * refresh, and grows by one per load-more. So pageIndex - 1 is always the last page already
     * shown.
     */
    private int pageIndex = 0;
    /**
     * Server-side total from the latest response, adjusted locally on delete and follow changes.
     * It decides whether more pages exist.
     */
    private int totalCount;
    private String content;
    /**
     * Set in onPause and cleared in onResume, so a pull-to-refresh that spanned a pause is
     * restarted.
     */
    private boolean mIsOnPause;


    public static QaListFragment newInstance(String customId, int questionType, String bizView, boolean isAutoRefresh, int mode, boolean isMine) {
        QaListFragment qaFragment = new QaListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("question_type", questionType);
        bundle.putString("custom_id", customId);
        bundle.putString("biz_view", bizView);
        bundle.putBoolean("is_auto_refresh", isAutoRefresh);
        bundle.putInt("qa_list_mode", mode);
        bundle.putBoolean("is_mine", isMine);
        qaFragment.setArguments(bundle);
        return qaFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_qa_fragment_base_qa_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        initView();
        bindListener();
        if (isAutoRefresh) {
            refreshData(questionType, isAccepted, content);
        }
        registerRecevir();
    }

    private boolean isSearchMode = false;

    /**
     * Must be called before afterCreate: initRecyclerView copies the flag into the intermediary
     * only once.
     */
    public void setSearchMode() {
        isSearchMode = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 来源于Refresh下拉监听的, 否则没必要刷新
        if (mIsOnPause && refreshListener != null && refreshListener.isRefreshing()) {
            mIsOnPause = false;
            // 这里要还原为刷新状态
            refreshListener.setRefresh(true);
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsOnPause = true;
    }

    /**
     * Stores the new filter (type, accepted state, search text), which later load-more and
     * replacement requests reuse, then reloads from page 0.
     */
    public void refreshData(int type, Boolean isAccepted, String content) {
        pageIndex = 0;
        questionType = type;
        this.isAccepted = isAccepted;
        this.content = content;
        if (refreshListener != null) {
            refreshListener.setRefresh(true);
        }
        remoteData(false);
    }

    /**
     * Reloads from page 0 with the filters already stored.
     */
    public void refreshData() {
        pageIndex = 0;
        if (refreshListener != null) {
            refreshListener.setRefresh(true);
        }
        remoteData(false);
    }


    private OnRefreshListener refreshListener;

    private void bindListener() {
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load-more fires only when scrolling down (dy > 0), no load is in flight, and the
                // server reports more than is held. The item count includes headers but not the
                // footer. Example: 10 rows, no header, totalCount 23: reaching position 9 loads
                // the next page.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = mAdapter.getIntermediaryItemCount() + mAdapter.getHeaderCount();


                if (dy > 0) {
                    if (lastVisibleItem >= totalItemCount - 1 && !isLoadMore) {
                        if (totalCount > mDatas.size()) {
                            loadMore();
                        }
                    }
                }
            }
        });
    }

    private View.OnClickListener allCourseClick;

    /**
     * Like setSearchMode, this takes effect only if set before initView runs.
     */
    public void setAllCourseClick(View.OnClickListener onClickListener) {
        this.allCourseClick = onClickListener;
    }

    /**
     * isLoadMore blocks further scroll triggers until onRefreshComplete clears it.
     */
    private void loadMore() {
        isLoadMore = true;
        showFooterLoading();
        remoteData(true);
    }

    private void showFooterLoading() {
        rlFooter.setVisibility(View.VISIBLE);
        tvFooter.setText(R.string.ele_qa_loading);
        pbFooter.setVisibility(View.VISIBLE);
    }

    private void showNoMoreView() {
        rlFooter.setVisibility(View.VISIBLE);
        pbFooter.setVisibility(View.GONE);
        tvFooter.setText(R.string.ele_qa_no_more_data);
    }

    private void hideFooterLoading() {
        rlFooter.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        initFooterView();
        layoutManager = new LinearLayoutManager(AppContextUtil.getContext());
        // The intermediary and mDatas are the same list object, so appends and removals reach the
        // rows once the adapter is notified.
        mIntermediary = new QaListIntermediary(getContext(), mDatas, this, isMine);
        mIntermediary.setSearchMode(isSearchMode);
        mAdapter = new RecyclerViewHeaderFooterAdapter(layoutManager, mIntermediary);
        mAdapter.addFooter(footerView);
        mRvList.setAdapter(mAdapter);
        mRvList.setLayoutManager(layoutManager);
    }

    private void initFooterView() {
        // Inflated without a parent; the header/footer adapter adds it as the footer row.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.ele_qa_include_footer_view, null);
        tvFooter = (TextView) footerView.findViewById(R.id.tv_foot_message);
        pbFooter = (ProgressBar) footerView.findViewById(R.id.pb_foot_loader);
        rlFooter = (RelativeLayout) footerView.findViewById(R.id.footer_view);
    }

    /**
     * Requests page pageIndex. On success a refresh clears mDatas first, while a load-more appends
     * to it. Then pageIndex becomes 1 after a refresh or moves up one after a load-more. On
     * failure, only a refresh switches to the load-fail state, so rows already shown stay when a
     * later page fails.
     */
    private void remoteData(final boolean isLoadMore) {

        Subscriber subscriber = new ActionSubscriber(new Action1<QuestionList>() {
            @Override
            public void call(QuestionList questionList) {
                totalCount = questionList.getTotal();
                // Runs first so the footer spinner, the isLoadMore guard and the host indicator
                // are cleared before the list is rebuilt.
                onRefreshComplete();
                if (!isLoadMore) {
                    mDatas.clear();
                    mIntermediary.setDatas(mDatas);
                }
                if (questionList.getQuestionItemList() != null) {
                    mDatas.addAll(questionList.getQuestionItemList());
                    mIntermediary.setDatas(mDatas);
                }
                mIntermediary.setSearchKey(QaListFragment.this.content);
                mAdapter.notifyDataSetChanged();
                totalCount = questionList.getTotal();
                updateStatisticsView(questionList.getTotal(), false);
                if (isLoadMore) {
                    pageIndex++;
                } else {
                    pageIndex = 1;
                }

                showNoMoreViewIfNeed();
                showEmptyViewIfNoData();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onRefreshComplete();
                if (!isLoadMore) {
                    stateViewManager.showLoadFail();
                }
                showMessage(throwable.getMessage());
            }
        }, Actions.empty());

        // bindLifecycle wraps the request before subscribing. The completion action does nothing,
        // because all work happens in the next and error actions.
        bindLifecycle(getRequestObservable(pageIndex)).subscribe(subscriber);
    }

    private Observable<QuestionList> getRequestObservable(int pageIndex) {
        // The follow list uses its own endpoint, which takes only the accepted filter and paging.
        // customId, content and bizView apply only to the search request.
        return questionType == SortItem.TYPE_FOLLOW
                ? getDataLayer().getQaService().getFollowQuestionList(isAccepted, pageIndex, PAGE_SIZE)
                : getDataLayer().getQaService().searchQuestionList(customId, questionType, content, isAccepted, pageIndex, PAGE_SIZE, bizView);
    }

    /**
     * Last count shown in the header; -1 until the first update. Delete and follow changes derive
     * their new count from it.
     */
    private int questionNum = -1;


    /**
     * Does nothing while the header is hidden. The count is replaced when forced, in modes 1, 2
     * and 7, or in modes 4 and 6 with no accepted filter. Modes 1 and 3 also refresh the avatar
     * row from the current mDatas.
     */
    private void updateStatisticsView(int totalCount, boolean forceUpdateNum) {
        if (questionStatisticsView.getVisibility() == View.VISIBLE) {
            if (forceUpdateNum || mode == 1 || mode == 2 || mode == 7
                    || (mode == 4 && isAccepted == null) // mode = 4 但没有限制accept
                    || (mode == 6 && isAccepted == null)) { // mode = 6 但没有限制accept
                questionNum = totalCount;
                questionStatisticsView.updateViewData(questionNum);
            }
            if (mode == 1 || mode == 3) {
                setAvatars();
            }

        }

    }

    private void setAvatars() {
        Map<Long, Integer> userMap = new HashMap<Long, Integer>();
        List<String> avatars = new ArrayList<String>();
        if (mDatas != null) {
            // Collects up to three icons from distinct users, in list order. Example: rows by
            // users A, A, B, C, D give icons A, B, C.
            for (int i = 0; i < mDatas.size() && avatars.size() != 3; i++) {
                QuestionList.QuestionItem item = mDatas.get(i);
                Long userId = item.getUserInfo().getUserId();
                if (userMap.get(userId) == null) {
                    avatars.add(item.getUserInfo().getIcon());
                    userMap.put(userId, 1);
                }
            }
            questionStatisticsView.updateReverseAvatar(avatars);
        }
    }

    private void showNoMoreViewIfNeed() {
        // The non-empty check keeps an empty list showing the empty view instead of the no-more
        // footer. Example: totalCount 23 and 23 rows held show the footer.
        if (mDatas.size() >= totalCount && !mDatas.isEmpty()) {
            showNoMoreView();
        }
    }

    private void showEmptyViewIfNoData() {
        if (mDatas == null || mDatas.isEmpty()) {
            stateViewManager.showEmpty();
        } else {
            stateViewManager.showContent();
        }
    }

    /**
     * Shared by success and error paths of every list request, so a failed load-more also hides
     * the footer and re-enables scroll loading.
     */
    private void onRefreshComplete() {
        isLoadMore = false;
        hideFooterLoading();
        if (refreshListener != null) {
            refreshListener.setRefresh(false);
        }
    }

    QuestionStatisticsView questionStatisticsView;

    private void initView() {
        mRvList = (RecyclerView) getView().findViewById(R.id.rv_qa_base_list);

        questionStatisticsView = (QuestionStatisticsView) getView().findViewById(R.id.header_view);
        // In mode 0 the header is hidden, and updateStatisticsView then skips every update.
        if (mode == 0) {
            questionStatisticsView.setVisibility(View.GONE);
        } else {
            questionStatisticsView.setMode(mode);
            questionStatisticsView.setPopSortListener(this);
        }

        // Applied only if setAllCourseClick ran before this point.
        if (allCourseClick != null) {
            questionStatisticsView.getmTv_all_question().setOnClickListener(allCourseClick);
        }

        // initRecyclerView must come before initStateView, which wraps mRvList.
        initRecyclerView();
        initStateView();

    }

    private void initStateView() {

        EmptyView emptyView = new EmptyView(getContext(), R.layout.ele_qa_include_qa_empty_data_view);
        final TextView tvNoData = (TextView) emptyView.getView().findViewById(R.id.ele_qa_tv_no_question);

        // Mode 2 replaces the empty-state text; other modes keep the layout's text.
        if (mode == 2) {
            tvNoData.setText(getString(R.string.ele_qa_no_qa_question_mine));
        }

        stateViewManager = StateViewManager.with(mRvList)
                .empty(emptyView)
                .loadFail(R.layout.ele_qa_loading_fail)
                .build();


    }

    private StateViewManager stateViewManager;

    private QaListIntermediary mIntermediary;

    @Override
    public void onItemClick(QuestionItem questionItem) {
        QuestionDetailActivity.launch(getContext(), questionItem);
    }

    @Override
    public void followQuestionClick(final int position, final QuestionItem questionItem) {
        boolean isFollow = questionItem.is_current_user_follow();
        if (isFollow) {
            if (questionType == SortItem.TYPE_FOLLOW) {
                showFollowDialog(position, questionItem);
            } else {
                followAction(position, questionItem, false);
            }
        } else {
            followAction(position, questionItem, true);
        }
    }

    private RecyclerViewHeaderFooterAdapter mAdapter;

    /**
     * 长按弹出编辑/删除框 (仅限自己的问题)
     */
    @Override
    public void onItemLongClick(final QuestionItem questionItem) {
        // The user id is compared as a string with the question's uid, so only the poster gets the
        // edit/delete dialog.
        if (String.valueOf(questionItem.getUid()).contentEquals(UCManagerUtil.getUserId())) {
            ViewUtil.safeShowDialogFragment(getFragmentManager(), new ViewUtil.IDialogBuilder<QuestionEditOrDeleteDialog>() {
                @Override
                public QuestionEditOrDeleteDialog build() {
                    return QuestionEditOrDeleteDialog.newInstance(questionItem);
                }
            }, CreateAndEditReplyDialogFragment.TAG);
        }
    }


    /**
     * Delete events can name a stale index; deleteQuestionItem checks it against the question id.
     */
    @ReceiveEvents(name = "delete_question_success")
    private void onDelectQuestionSuccess(String eventName, QuestionItem deleteQuestionItem) {
        deleteQuestionItem(deleteQuestionItem.getIndex(), deleteQuestionItem.getQuestionId());

    }


    /**
     * Re-sends the edited question as a local broadcast, which EditQuestionRecevir here and any
     * other registered receiver handle.
     */
    @ReceiveEvents(name = "edit_question_success")
    private void onEditQuestionSuccess(String eventName, CreateQuestionVo createQuestionVo) {
        Intent intent = new Intent("com.broadcast.edit.question");
        intent.putExtra("question", createQuestionVo);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Only the title and create time are copied from the edit result; other fields of the row are
     * kept.
     */
    private void updateEditQuestionByIndex(int question_index, CreateQuestionVo createQuestionVo) {
        QuestionItem questionItem = mDatas.get(question_index);
        questionItem.setTitle(createQuestionVo.getTitle());
        questionItem.setCreateTime(createQuestionVo.getCreateTime());
        mDatas.set(question_index, questionItem);
        mIntermediary.setDatas(mDatas);
        mAdapter.notifyItemChanged(question_index);
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onClick(int question_type_index, SortItem sortItem) {
        refreshData(sortItem.getType(), sortItem.getAccepted(), null);
    }

    /**
     * The builder is passed to ViewUtil.safeShowDialogFragment rather than a ready dialog, so that
     * helper decides when the dialog is built.
     */
    private void showFollowDialog(final int position, final QuestionItem questionItem) {
        final ViewUtil.IDialogBuilder<CommonConfirmDlg> builder = new ViewUtil.IDialogBuilder<CommonConfirmDlg>() {
            @Override
            public CommonConfirmDlg build() {
                return getFollowConfirmDlg(position, questionItem);
            }
        };
        ViewUtil.safeShowDialogFragment(getActivity().getSupportFragmentManager(), builder, CommonConfirmDlg.TAG);
    }

    private CommonConfirmDlg getFollowConfirmDlg(final int position, final QuestionItem questionItem) {
        final CommonConfirmDlg followConfirmDlg = new CommonConfirmDlg();
        followConfirmDlg.setTitle(R.string.ele_qa_dialog_follow_title);
        followConfirmDlg.setContent(R.string.ele_qa_dialog_follow_content);
        followConfirmDlg.setOnBtnClickListener(new CommonConfirmDlg.OnBtnClickListener() {

            @Override
            public void OnSingleClickListener() {
                // no need
            }

            @Override
            public void OnLeftClickListener() {
                followConfirmDlg.dismiss();
            }

            @Override
            public void OnRightClickListener() {
                // Confirming sends the unfollow request; the row is removed later, when the follow
                // broadcast comes back.
                followAction(position, questionItem, false);
                followConfirmDlg.dismiss();
            }
        });
        return followConfirmDlg;
    }

    /**
     * Only a follow is reported through CloudAtlasUtil; an unfollow sends the request alone.
     */
    private void followAction(int question_index, QuestionItem questionItem, boolean isFollowAction) {
        if (isFollowAction) {
            CloudAtlasUtil.eventFollowQuestion(getContext(), questionItem.getQuestionId());
            requestFollowQuestion(question_index, questionItem);
        } else {
            requestCancelFollowQuestion(question_index, questionItem);
        }
    }

    private void requestFollowQuestion(final int question_index, final QuestionItem questionItem) {

        bindLifecycle(getDataLayer().getQaService().followQuestion(questionItem.getQuestionId())).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // The new count is the row's count plus one; FollowQuestionRecevir applies it when
                // it receives the broadcast.
                notifyFollowEvent(question_index, questionItem.getQuestionId(), true, questionItem.getFollow_count() + 1);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showMessage(throwable.getMessage());
            }
        });
    }

    private void requestCancelFollowQuestion(final int question_index, final QuestionItem questionItem) {
        bindLifecycle(getDataLayer().getQaService().cancleFollowQuestion(questionItem.getQuestionId())).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // The new count is the row's count minus one. In the follow list the receiver
                // removes the row instead of applying the count.
                notifyFollowEvent(question_index, questionItem.getQuestionId(), false, questionItem.getFollow_count() - 1);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showMessage(throwable.getMessage());
            }
        });
    }

    /**
     * The list is never changed here directly. The broadcast reaches FollowQuestionRecevir in
     * every registered list, and each one finds the row by index or id.
     */
    private void notifyFollowEvent(int question_index, String question_id, boolean isCurrentUserFollow, int count) {
        Intent intent = new Intent("com.broadcast.follow.question");
        intent.putExtra("question_index", question_index);
        intent.putExtra("question_id", question_id);
        intent.putExtra("isCurrentUserFollow", isCurrentUserFollow);
        intent.putExtra("followCount", count);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterRecevir();
    }

    private void registerRecevir() {
        //注册删除问题广播接收者
        IntentFilter iFilter = new IntentFilter("com.broadcast.delete.question");
        mDelectQuestionRecevir = new DelectQuestionRecevir();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mDelectQuestionRecevir, iFilter);

        //注册关注问题广播接收者
        IntentFilter iFilter2 = new IntentFilter("com.broadcast.follow.question");
        mFollowQuestionRecevir = new FollowQuestionRecevir();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFollowQuestionRecevir, iFilter2);

        //注册编辑问题广播接收者
        IntentFilter iFilter3 = new IntentFilter("com.broadcast.edit.question");
        mEditQuestionRecevir = new EditQuestionRecevir();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mEditQuestionRecevir, iFilter3);

    }

    private EditQuestionRecevir mEditQuestionRecevir;

    private FollowQuestionRecevir mFollowQuestionRecevir;

    /**
     * Null checks cover an onDestroy that runs before registerRecevir assigned the receivers.
     */
    private void unRegisterRecevir() {
        if (mDelectQuestionRecevir != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mDelectQuestionRecevir);
        }
        if (mFollowQuestionRecevir != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFollowQuestionRecevir);
        }
        if (mEditQuestionRecevir != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mEditQuestionRecevir);
        }
    }


    private DelectQuestionRecevir mDelectQuestionRecevir;

    /**
     * The index hint is used only if it is in range and its row has the same id. Otherwise rows
     * are scanned by id and the first match is removed. If no row matches, nothing changes.
     */
    private void deleteQuestionItem(int question_index, String question_id) {
        if (question_index < 0 || question_index >= mDatas.size() || !mDatas.get(question_index).getQuestionId().equals(question_id)) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (question_id.contentEquals(mDatas.get(i).getQuestionId())) {
                    deleteItemByIndex(i);
                    return;
                }
            }
        } else {
            deleteItemByIndex(question_index);
        }
    }

    /**
     * After a removal the total and the header count drop by one. If the server still holds more
     * rows than are shown, the last shown page is fetched again to fill the gap at the end.
     */
    private void deleteItemByIndex(int question_index) {
        mDatas.remove(question_index);
        mIntermediary.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
        showEmptyViewIfNoData();
        totalCount--;
        updateStatisticsView(questionNum - 1, true);

        // Example: 20 rows held of totalCount 31, delete one → 19 held, totalCount 30, so a
        // replacement row is requested.
        if (totalCount > mDatas.size() && totalCount >= PAGE_SIZE) {
            requestLastQuestion();
        } else {
            showEmptyViewIfNoData();
        }
    }

    /**
     * Refetches page pageIndex - 1, the last page already shown, and appends only its last item.
     * Example: pages 0 and 1 shown (20 rows) and one deleted: page 1 now ends with the question
     * that was 21st, which becomes row 20. If pageIndex is 0, mDatas is cleared first.
     */
    private void requestLastQuestion() {
        Subscriber subscriber = new ActionSubscriber(new Action1<QuestionList>() {
            @Override
            public void call(QuestionList questionList) {
                totalCount = questionList.getTotal();
                onRefreshComplete();
                if (pageIndex == 0) {
                    mDatas.clear();
                    mIntermediary.setDatas(mDatas);
                }
                if (questionList.getQuestionItemList() != null && questionList.getQuestionItemList().size() > 0) {
                    mDatas.add(questionList.getQuestionItemList().get(questionList.getQuestionItemList().size() - 1));
                    mIntermediary.setDatas(mDatas);
                }
                mIntermediary.setSearchKey(QaListFragment.this.content);
                mAdapter.notifyDataSetChanged();
                totalCount = questionList.getTotal();
                updateStatisticsView(questionList.getTotal(), false);
                showNoMoreViewIfNeed();
                showEmptyViewIfNoData();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onRefreshComplete();
                if (!isLoadMore) {
                    stateViewManager.showLoadFail();
                }
                showMessage(throwable.getMessage());
            }
        }, Actions.empty());

        bindLifecycle(getRequestObservable(pageIndex - 1)).subscribe(subscriber);
    }

    private class DelectQuestionRecevir extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A -1 default marks a missing index; deleteQuestionItem then falls back to the id
            // search.
            int question_index = intent.getIntExtra("question_index", -1); //得到问题的position
            String question_id = intent.getStringExtra("question_id");
            Log.i("delete", question_id + "   " + question_index);
            deleteQuestionItem(question_index, question_id);
        }
    }


    private class FollowQuestionRecevir extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isCurrentUserFollow = intent.getBooleanExtra("isCurrentUserFollow", false);
            int question_index = intent.getIntExtra("question_index", -1);//得到问题的position
            String question_id = intent.getStringExtra("question_id");
            int count = intent.getIntExtra("followCount", -1);
            Log.i("follow", question_id + "   " + question_index);
            // A new follow inside the follow list can't be patched into a row, so the count goes
            // up by one and the list reloads from page 0.
            if (questionType == SortItem.TYPE_FOLLOW && isCurrentUserFollow) { // 关注的问题列表中新关注了问题
                totalCount++;
                updateStatisticsView(questionNum + 1, true);
                refreshData();
            } else {
                // The index check and id search match deleteQuestionItem. An unknown id leaves the
                // list unchanged.
                if (question_index < 0 || question_index >= mDatas.size() || !mDatas.get(question_index).getQuestionId().equals(question_id)) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).getQuestionId().equals(question_id)) {
                            updateFollowState(i, isCurrentUserFollow, count);
                            return;
                        }
                    }
                } else {
                    updateFollowState(question_index, isCurrentUserFollow, count);
                }
            }


        }

    }

    private void updateFollowState(int question_index, boolean isCurrentUserFollow, int count) {
        // Unfollowing in the follow list removes the row, then follows the same count and
        // replacement steps as deleteItemByIndex.
        if (questionType == SortItem.TYPE_FOLLOW && !isCurrentUserFollow) { // 关注的问题
            mDatas.remove(question_index);
            mIntermediary.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
            totalCount--;
            updateStatisticsView(questionNum - 1, true);
            if (totalCount > mDatas.size() && totalCount >= PAGE_SIZE) {
                requestLastQuestion();
            } else {
                showEmptyViewIfNoData();
            }
        } else {
            mDatas.get(question_index).setIs_current_user_follow(isCurrentUserFollow);
            // A negative count means the broadcast carried no followCount extra, so the row keeps
            // its old count and only the follow flag changes.
            if (count >= 0) {
                mDatas.get(question_index).setFollow_count(count);
            }
            mIntermediary.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
        }
    }

    private class EditQuestionRecevir extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The edited question arrives as the serializable extra that onEditQuestionSuccess put
            // under "question".
            CreateQuestionVo createQuestionVo = (CreateQuestionVo) intent.getSerializableExtra("question");
            updateEditQuestionInfo(createQuestionVo);
        }
    }

    private void updateEditQuestionInfo(CreateQuestionVo createQuestionVo) {
        // The index carried by the edit result is checked against the question id before use. If
        // it doesn't match, rows are searched by id, and nothing is updated when none matches.
        int question_index = createQuestionVo.getIndex();
        if (question_index < 0 || question_index >= mDatas.size() || !mDatas.get(question_index).getQuestionId().contentEquals(createQuestionVo.getQuestionId())) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getQuestionId().contentEquals(createQuestionVo.getQuestionId())) {
                    updateEditQuestionByIndex(i, createQuestionVo);
                    return;
                }
            }
        } else {
            updateEditQuestionByIndex(question_index, createQuestionVo);
        }
    }


}
