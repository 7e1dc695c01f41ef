/*
 * Binds the splash screen's skip text and guide image to the activity's fields through required
 * lookups, which fail with the given description if either id is missing from the layout. unbind
 * sets both fields back to null.
 */
package com.lanvitra.readerEx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.readerEx.R;

public class SplashActivity$$ViewBinder<T extends com.lanvitra.readerEx.ui.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvSkip, "field 'tvSkip'");
        target.tvSkip = finder.castView(view, R.id.tvSkip, "field 'tvSkip'");
        view = finder.findRequiredView(source, R.id.iv_guide, "field 'iv_guide'");
        target.iv_guide = finder.castView(view, R.id.iv_guide, "field 'iv_guide'");
    }

    @Override
    public void unbind(T target) {
        target.tvSkip = null;
        target.iv_guide = null;
    }
}
