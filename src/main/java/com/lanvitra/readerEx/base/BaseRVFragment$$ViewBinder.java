package com.lanvitra.readerEx.base;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvitra.readerEx.R;

/**
 * Binds the list of BaseRVFragment. Subclass binders extend this one and call super first.
 */
public class BaseRVFragment$$ViewBinder<T extends com.lanvitra.readerEx.base.BaseRVFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
