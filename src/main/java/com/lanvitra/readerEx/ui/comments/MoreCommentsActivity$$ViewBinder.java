/*
 * Wires the all-comments screen's views into a MoreCommentsActivity and clears them again. bind
 * finds each view by id, casts it to its field type and stores it on the target, and fails on the
 * first id that is absent. The back button, the send button and the title's right button all pass
 * the clicked view to the same onViewClicked(View), which tells them apart by id. unbind nulls the
 * seven stored fields.
 */
package com.lanvitra.readerEx.ui.comments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class MoreCommentsActivity$$ViewBinder<T extends MoreCommentsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description text names the field and the method in the error raised if this id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
        target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
        // Debounced against rapid repeat taps, like the other two listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
        target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");
        target.layout_comment = finder.castView(view, R.id.layout_comment, "field 'layout_comment'");
        view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
        target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
        view = finder.findRequiredView(source, R.id.ib_send_comment, "field 'ib_send_comment' and method 'onViewClicked'");
        target.ib_send_comment = finder.castView(view, R.id.ib_send_comment, "field 'ib_send_comment'");
        // Passing p0 lets onViewClicked pick the send branch by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The right title button is only wired for clicks; it has no field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.main_title_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mainTitleLeft = null;
        target.mainTitleText = null;
        target.recyclerview = null;
        target.swipe = null;
        target.layout_comment = null;
        target.et_comment = null;
        target.ib_send_comment = null;
    }
}
