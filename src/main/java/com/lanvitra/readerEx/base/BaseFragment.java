/*
 * Runs a fragment's setup across three callbacks: onAttach keeps the host, onCreateView builds and
 * binds the view tree, and onActivityCreated starts the subclass once both the host and the views
 * exist. The dialog and login helpers cast the host to BaseActivity and forward to it, so a
 * fragment shares the host's single loading dialog.
 */
package com.lanvitra.readerEx.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.component.AppComponent;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutResId and binds the views;
 * onActivityCreated then runs setupActivityComponent, attachView, initDatas and configViews in
 * that order. The host activity is always a BaseActivity, whose loading and login dialogs the
 * fragment uses.
 */
public abstract class BaseFragment extends Fragment {

    protected View parentView;
    protected FragmentActivity activity;
    protected Context mContext;

    public abstract int getLayoutResId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void attachView();

    public abstract void initDatas();

    public abstract void configViews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        activity = (FragmentActivity) context;
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself; the container still supplies the layout params.
        parentView = inflater.inflate(getLayoutResId(), container, false);
        // Binding before returning sets the @Bind fields before onActivityCreated runs the
        // subclass.
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        attachView();
        initDatas();
        configViews();
    }

    public void showDialog() {
        ((BaseActivity) activity).showDialog();
    }

    /**
     * Dismissing drops the host's dialog, so a later showDialog from the host or any fragment
     * builds a new one.
     */
    public void dismissDialog() {
        ((BaseActivity) activity).dismissDialog();
    }

    public void showLoginInfo() {
        ((BaseActivity) activity).showLoginInfo();
    }

    /**
     * A null entry throws NullPointerException.
     */
    protected void gone(final View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    protected void visible(final View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
