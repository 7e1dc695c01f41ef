/*
 * Wires the views of the top-up layout into TopUpActivity's fields and clears them again. bind
 * looks up each id in the source, casts it to the field's type and stores it; the back arrow, the
 * what-is text and the top-up button also get a click listener that forwards to onViewClicked.
 * unbind nulls the same seven fields but leaves the listeners on the views.
 */
package com.lanvitra.readerEx.ui.topup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class TopUpActivity$$ViewBinder<T extends TopUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a renamed or removed view breaks binding at once instead of later.
        view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
        target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
        // DebouncingOnClickListener drops a click that comes in before the previous one has been
        // handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
        target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
        view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
        view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
        target.balance = finder.castView(view, R.id.balance, "field 'balance'");
        view = finder.findRequiredView(source, R.id.what_is_yue, "field 'whatIsYue' and method 'onViewClicked'");
        target.whatIsYue = finder.castView(view, R.id.what_is_yue, "field 'whatIsYue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.top_up_btn, "field 'topUpBtn' and method 'onViewClicked'");
        target.topUpBtn = finder.castView(view, R.id.top_up_btn, "field 'topUpBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mainTitleLeft = null;
        target.mainTitleText = null;
        target.nickname = null;
        target.balance = null;
        target.whatIsYue = null;
        target.recyclerview = null;
        target.topUpBtn = null;
    }
}
