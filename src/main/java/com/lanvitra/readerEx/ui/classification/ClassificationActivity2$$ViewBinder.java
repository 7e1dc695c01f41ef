/*
 * Wires the classification screen's views into a ClassificationActivity2 instance and clears them
 * again. bind looks up the recycler, back button, title text and swipe layout by id, casts each
 * one to its field type and stores it on the target. The back button also gets a click listener
 * that calls onViewClicked. unbind nulls the same four fields, so the fields hold views only
 * between bind and unbind.
 */
package com.lanvitra.readerEx.ui.classification;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class ClassificationActivity2$$ViewBinder<T extends ClassificationActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
        target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
        // Debounced, so rapid repeat taps on the back arrow do not call onViewClicked several
        // times over.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
        target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerview = null;
        target.mainTitleLeft = null;
        target.mainTitleText = null;
        target.swipe = null;
    }
}
