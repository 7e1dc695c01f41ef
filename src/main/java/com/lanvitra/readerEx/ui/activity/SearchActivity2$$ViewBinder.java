/*
 * Binds the search screen's six views to the activity's fields by id and sends taps on the cancel
 * text to onViewClicked. This binder implements ButterKnife.ViewBinder directly, so there is no
 * parent binding step before its own lookups. unbind sets all six fields back to null.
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

public class SearchActivity2$$ViewBinder<T extends com.lanvitra.readerEx.ui.activity.SearchActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is a required lookup, so a layout without this id makes binding fail with the given
        // description.
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not forwarded because the target's handler takes no
                // parameter.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.search_prompt, "field 'searchPrompt'");
        target.searchPrompt = finder.castView(view, R.id.search_prompt, "field 'searchPrompt'");
        // The field called tag is bound from the tag_hot id, so the field name and the id differ.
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
        // Clearing every bound field means the finished activity no longer holds references to its
        // views.
        target.cancel = null;
        target.searchPrompt = null;
        target.tag = null;
        target.searchInput = null;
        target.recyclerview = null;
        target.ll_search_nodata = null;
    }
}
