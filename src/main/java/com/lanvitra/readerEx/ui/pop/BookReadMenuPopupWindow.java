/*
 * A compact read-menu popup with four text options. All four share the caller's click listener,
 * and the menu opens as a drop-down below an anchor view instead of centered full screen.
 */
package com.lanvitra.readerEx.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvitra.readerEx.R;

public class BookReadMenuPopupWindow extends BasePopupWindow {

    private TextView tv_add_mark,tv_book_search, tv_book_detail, tv_book_share;

    public BookReadMenuPopupWindow(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
        // Replaces the base class's match-parent size, so the popup only takes the menu's own
        // size.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_add_mark = view.findViewById(R.id.tv_add_mark);
        tv_book_search = view.findViewById(R.id.tv_book_search);
        tv_book_detail = view.findViewById(R.id.tv_book_detail);
        tv_book_share = view.findViewById(R.id.tv_book_share);

        // One listener serves all four options. The caller must switch on view id to tell which
        // one was tapped.
        tv_add_mark.setOnClickListener(onClickListener);
        tv_book_search.setOnClickListener(onClickListener);
        tv_book_detail.setOnClickListener(onClickListener);
        tv_book_share.setOnClickListener(onClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.popup_read_menu;
    }

    /**
     * Anchors the popup below view, replacing the base's centered placement. It keeps the same
     * guard against showing twice.
     */
    @Override
    public void show(View view) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
        }
    }
}
