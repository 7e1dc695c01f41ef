/*
 * Binds BookReadSearchActivity's view fields to views found by id, and clears them again. bind
 * finds each required view in source, casts it into the matching target field, and attaches a
 * debounced click listener to the cancel view that calls toSearch. unbind sets the same six fields
 * to null. bind must run before the activity touches these fields.
 */
package com.lanvitra.readerEx.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.widget.ClearEditText;
import com.lanvitra.readerEx.widget.flowlayout.FlowLayout;

public class BookReadSearchActivity$$ViewBinder<T extends BookReadSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string becomes part of the error findRequiredView raises when the layout
        // has no view with this id, so a missing id fails at bind time rather than at first use.
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'toSearch'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap does not start toSearch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSearch();
            }
        });
        view = finder.findRequiredView(source, R.id.search_prompt, "field 'searchPrompt'");
        target.searchPrompt = finder.castView(view, R.id.search_prompt, "field 'searchPrompt'");
        view = finder.findRequiredView(source, R.id.tag_hot, "field 'tag'");
        target.tag = finder.castView(view, R.id.tag_hot, "field 'tag'");
        view = finder.findRequiredView(source, R.id.search_input, "field 'searchInput'");
        target.searchInput = finder.castView(view, R.id.search_input, "field 'searchInput'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.ll_search_nodata, "field 'll_search_nodata'");
        target.ll_search_nodata = finder.castView(view, R.id.ll_search_nodata, "field 'll_search_nodata'");
    }

    @Override
    public void unbind(T target) {
        // Once these are null, the activity no longer holds its views, and any later use of one of
        // these fields throws NullPointerException.
        target.cancel = null;
        target.searchPrompt = null;
        target.tag = null;
        target.searchInput = null;
        target.recyclerview = null;
        target.ll_search_nodata = null;
    }
}
