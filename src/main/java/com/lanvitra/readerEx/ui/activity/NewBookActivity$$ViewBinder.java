/*
 * Wires the new-book screen's title bar into the activity after the parent binder has set the
 * inherited views, and sends taps on the left and right title icons to the activity's single
 * onViewClicked handler. bind must run before any of these fields are used. unbind clears the same
 * four fields after the parent's unbind.
 */
package com.lanvitra.readerEx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseRVActivity$$ViewBinder;

public class NewBookActivity$$ViewBinder<T extends com.lanvitra.readerEx.ui.activity.NewBookActivity> extends BaseRVActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the fields that the base list activity declares are
        // already set when the title bar fields are added.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with this description if the layout has no such id. The label
        // names both the field and the click method because both depend on this view.
        view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
        target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
        target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
        view = finder.findRequiredView(source, R.id.main_title_right, "field 'mainTitleRight' and method 'onViewClicked'");
        target.mainTitleRight = finder.castView(view, R.id.main_title_right, "field 'mainTitleRight'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
        target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Setting the fields to null after unbind means the activity no longer holds references to
        // these views.
        target.mainTitleLeft = null;
        target.mainTitleText = null;
        target.mainTitleRight = null;
        target.mainTitle = null;
    }
}
