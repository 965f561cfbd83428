/*
 * Binds question items to rows for a RecyclerView adapter that supports headers and footers. Each
 * bind stores the row position in the item, fills in the title, asker name and follow label, and
 * routes taps, long presses and follow taps to the OnItemClickListener. In search mode, every
 * case-insensitive match of the search key in the title is coloured. Lists of the user's own
 * questions hide the follow label.
 */
package com.nd.hy.android.sdp.qa.view.qa.list;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.hy.android.sdp.qa.R;
import com.nd.hy.android.sdp.qa.view.model.QuestionList.QuestionItem;
import com.nd.hy.android.sdp.qa.view.widget.RecyclerViewHeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 问题列表的行：标题（搜索时标出关键字）、提问人与关注
 */
public class QaListIntermediary implements RecyclerViewHeaderFooterAdapter.IRecyclerViewIntermediary {

    /**
     * Callbacks for tapping a row, tapping its follow label (with the row position), and
     * long-pressing a row.
     */
    public interface OnItemClickListener {
        void onItemClick(QuestionItem questionItem);

        void followQuestionClick(int position, QuestionItem questionItem);

        void onItemLongClick(QuestionItem questionItem);
    }

    private final Context mContext;
    private final OnItemClickListener mListener;
    /**
     * True for lists of the user's own questions. It hides the follow label on every row.
     */
    private final boolean mIsMine;
    private List<QuestionItem> mDatas;
    private boolean mSearchMode;
    private String mSearchKey;

    public QaListIntermediary(Context context, List<QuestionItem> datas, OnItemClickListener listener, boolean isMine) {
        mContext = context;
        // Copies the list, so later changes to the caller's list leave the rows alone until
        // setDatas. setDatas does not refresh the view, so the owning adapter must still be
        // notified.
        mDatas = new ArrayList<>(datas);
        mListener = listener;
        mIsMine = isMine;
    }

    public void setDatas(List<QuestionItem> datas) {
        mDatas = new ArrayList<>(datas);
    }

    public void setSearchMode(boolean searchMode) {
        mSearchMode = searchMode;
    }

    public void setSearchKey(String searchKey) {
        mSearchKey = searchKey;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use one layout, so there is a single view type.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ele_qa_list_item_question, parent, false)) {
        };
    }

    @Override
    public void populateViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final QuestionItem item = mDatas.get(position);
        // The copy is shallow, so writing the position here changes the shared QuestionItem that
        // later goes to the edit dialog.
        item.setIndex(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_question_title)).setText(title(item.getTitle()));
        ((TextView) view.findViewById(R.id.tv_question_user)).setText(
                item.getUserInfo() == null ? "" : item.getUserInfo().getDisplayName());
        TextView follow = (TextView) view.findViewById(R.id.tv_question_follow);
        follow.setVisibility(mIsMine ? View.GONE : View.VISIBLE);
        // Chooses the followed or the follow string resource and passes the follow count as its
        // format argument.
        follow.setText(mContext.getString(item.is_current_user_follow() ? R.string.ele_qa_followed : R.string.ele_qa_follow,
                item.getFollow_count()));
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.followQuestionClick(position, item);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(item);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.onItemLongClick(item);
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });
    }

    /**
     * Returns the title unchanged when search mode is off, the key is empty, or the title is null.
     * Otherwise it compares lower-case copies made with Locale.ROOT, so matching does not depend
     * on the device locale. For example, with title "Java and JAVA" and key "java", spans cover
     * 0–4 and 9–13.
     */
    private CharSequence title(String title) {
        if (!mSearchMode || TextUtils.isEmpty(mSearchKey) || title == null) {
            return title;
        }
        SpannableString span = new SpannableString(title);
        String lower = title.toLowerCase(Locale.ROOT);
        String key = mSearchKey.toLowerCase(Locale.ROOT);
        // Each search resumes after the end of the previous match, so matches never overlap: key
        // "aa" in "aaa" marks only 0–2.
        for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
            // SPAN_EXCLUSIVE_EXCLUSIVE stops a highlight from growing when text is inserted at its
            // edges.
            span.setSpan(new ForegroundColorSpan(Color.rgb(0xE6, 0x5C, 0x00)), i, i + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
