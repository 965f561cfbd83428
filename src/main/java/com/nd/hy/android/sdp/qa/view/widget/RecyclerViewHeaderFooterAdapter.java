/*
 * Lays out a list as header views, then the items supplied by an IRecyclerViewIntermediary, then
 * footer views. Header and footer view types are negative codes derived from their index, while
 * item types and holders come from the intermediary. getItemViewType encodes positions into that
 * scheme and onCreateViewHolder decodes it back to a header, footer or item holder.
 */
package com.nd.hy.android.sdp.qa.view.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 在中间内容（IRecyclerViewIntermediary）前后加上头部与尾部视图的 Adapter
 */
public class RecyclerViewHeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header i gets view type -1000 - i and footer j gets -2000 - j, so the intermediary's own
     * types must stay above -1000, and a 1001st header would collide with the first footer code.
     */
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    /**
     * Supplies the middle items; every position passed to it is already shifted by the header
     * count, so its first item is position 0.
     */
    public interface IRecyclerViewIntermediary {
        int getItemCount();

        int getItemViewType(int position);

        RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

        void populateViewHolder(RecyclerView.ViewHolder holder, int position);
    }

    private final IRecyclerViewIntermediary mIntermediary;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();

    public RecyclerViewHeaderFooterAdapter(LinearLayoutManager layoutManager, IRecyclerViewIntermediary intermediary) {
        mIntermediary = intermediary;
    }

    public void addHeader(View header) {
        mHeaders.add(header);
        // A full refresh is needed because inserting a header shifts every later adapter position
        // by one.
        notifyDataSetChanged();
    }

    public void addFooter(View footer) {
        mFooters.add(footer);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return mHeaders.size();
    }

    public int getIntermediaryItemCount() {
        return mIntermediary.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mIntermediary.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers and 3 items, position 1 gives -1001, position 3 gives the type of item 1,
        // and position 6 gives -2000 - (4 - 3) = -2001.
        if (position < mHeaders.size()) {
            return TYPE_HEADER - position;
        }
        int itemPosition = position - mHeaders.size();
        if (itemPosition < mIntermediary.getItemCount()) {
            return mIntermediary.getItemViewType(itemPosition);
        }
        return TYPE_FOOTER - (itemPosition - mIntermediary.getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes in (-2000, -1000] decode to header index -1000 - viewType, codes at or below -2000
        // to a footer index, and anything else is an item type; for example -1001 gives header 1
        // and -2001 gives footer 1.
        if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
            return wrap(mHeaders.get(TYPE_HEADER - viewType));
        }
        if (viewType <= TYPE_FOOTER) {
            return wrap(mFooters.get(TYPE_FOOTER - viewType));
        }
        return mIntermediary.getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views carry their own content, so only positions inside the item range
        // are forwarded, shifted back by the header count.
        int itemPosition = position - mHeaders.size();
        if (itemPosition >= 0 && itemPosition < mIntermediary.getItemCount()) {
            mIntermediary.populateViewHolder(holder, itemPosition);
        }
    }

    private static RecyclerView.ViewHolder wrap(View view) {
        // Each header or footer fills the row width and takes its own height; the anonymous
        // subclass exists because RecyclerView.ViewHolder is abstract.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
