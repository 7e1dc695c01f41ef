/*
 * Small wrap-content popup for the reading screen that shows a chapter name and a percentage,
 * placed centred just above the anchor view it is shown against.
 */
package com.lanvitra.readerEx.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvitra.readerEx.R;

/**
 * 阅读界面 选择章节popupWindow
 */

public class PopupWindowSelectChapter extends BasePopupWindow {
    private TextView tv_chapter_name;
    private TextView tv_chapter_percent;

    public PopupWindowSelectChapter(Context context) {
        super(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_chapter_name = view.findViewById(R.id.tv_chapter_name);
        tv_chapter_percent = view.findViewById(R.id.tv_chapter_percent);
    }

    /**
     * The percentage is shown as given with a % suffix, so 42 shows as 42%.
     */
    public void setContent(String chapterName, int percent) {
        tv_chapter_name.setText(chapterName);
        tv_chapter_percent.setText(percent + "%");
    }

    @Override
    public void show(View parentView) {
        if (popupWindow != null) {
            // Measuring unconstrained gives the content a measured size before it is shown, which
            // both offsets below need.
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // x centres the popup on the anchor: an anchor 300 wide with content 100 wide gives
            // 100. y moves it from below the anchor to above it, overlapping by 5: an anchor 60
            // tall with content 40 tall gives -95.
            popupWindow.showAsDropDown(parentView, (parentView.getMeasuredWidth() - popupWindow.getContentView().getMeasuredWidth()) / 2,
                    5 - popupWindow.getContentView().getMeasuredHeight() - parentView.getMeasuredHeight());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.popup_chapter;
    }
}
