/*
 * Builds a vertical popup menu in code, with one text row per SortItem.ITEMS entry in list order.
 * Tapping a row first dismisses the popup, then passes the row's index and its SortItem to the
 * listener.
 */
package com.nd.hy.android.sdp.qa.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.hy.android.sdp.qa.constant.SortItem;

/**
 * 问题筛选菜单：每个 SortItem 一行，选中后交给 PopMenuListener
 */
public class QuestionSortPopupWindow extends PopupWindow {

    public interface PopMenuListener {
        void onClick(int index, SortItem sortItem);
    }

    public QuestionSortPopupWindow(Context context, final PopMenuListener listener) {
        super(context);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < SortItem.ITEMS.size(); i++) {
            // Each anonymous click listener needs its own final copy of the loop index.
            final int index = i;
            TextView row = new TextView(context);
            row.setText(SortItem.ITEMS.get(i).getLabel());
            // setPadding takes raw pixels, so this spacing changes with screen density.
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onClick(index, SortItem.ITEMS.get(index));
                }
            });
            menu.addView(row);
        }
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // A background drawable plus focus let the popup close on an outside touch or the back
        // key.
        setFocusable(true);
    }
}
