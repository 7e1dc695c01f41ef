package com.lanvitra.readerEx.view.readview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jaeger.library.SelectionInfo;
import com.lanvitra.readerEx.ui.pop.LongPressNotePopupWindow;

/**
 * The reader's selection menu (note, copy, delete note, share and the note colours), shown
 * beside the selected text, with the selection it acts on.
 */
public class LueOperateWindow extends LongPressNotePopupWindow {

    private final LueBaseReadView readView;
    private SelectionInfo selectionInfo = new SelectionInfo();

    public LueOperateWindow(Context context, View.OnClickListener onClickListener, LueBaseReadView readView) {
        super(context, onClickListener);
        this.readView = readView;
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public SelectionInfo getSelectionInfo() {
        return selectionInfo;
    }

    void setSelectionInfo(SelectionInfo info) {
        selectionInfo = info;
    }

    /** Shows the menu above the selection's top (y) or, when there is no room, below its bottom. */
    void show(View parent, int top, int bottom) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int h = view.getMeasuredHeight();
        int y = top - h > 0 ? top - h : Math.min(bottom, parent.getHeight() - h);
        int x = Math.max(0, (parent.getWidth() - view.getMeasuredWidth()) / 2);
        int[] loc = new int[2];
        parent.getLocationInWindow(loc);
        if (popupWindow.isShowing()) {
            popupWindow.update(loc[0] + x, loc[1] + y, -1, -1);
        } else {
            popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.LEFT, loc[0] + x, loc[1] + y);
        }
    }

    boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Closes the menu and drops the selection once an action is done. */
    public void dismissAndClearSelection() {
        dismiss();
        readView.resetSelectionInfo();
        readView.hideSelectView();
    }
}
