package com.lanvitra.readerEx.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.view.recyclerview.EasyRecyclerView;
import com.lanvitra.readerEx.view.recyclerview.adapter.OnLoadMoreListener;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.lanvitra.readerEx.view.recyclerview.swipe.OnRefreshListener;

import javax.inject.Inject;

/**
 * A fragment whose body is one list (R.id.recyclerview) with pull-to-refresh and paging, fed by
 * the injected presenter T1 with items T2. Fragments that are never injected keep mPresenter
 * null, which attachView allows.
 */
public abstract class BaseRVFragment<T1 extends BaseContract.BasePresenter, T2> extends BaseFragment
        implements OnLoadMoreListener, OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {

    @Inject
    protected T1 mPresenter;

    @Bind(R.id.recyclerview)
    protected EasyRecyclerView mRecyclerView;
    protected RecyclerArrayAdapter<T2> mAdapter;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T2>> clazz, boolean refreshable, boolean loadmoreable) {
        initAdapter(clazz, refreshable, loadmoreable, 1);
    }

    /**
     * BaseRVActivity.initAdapter with a grid layout if spanCount is above 1.
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T2>> clazz, boolean refreshable, boolean loadmoreable,
                               int spanCount) {
        mAdapter = BaseRVActivity.initAdapter(mRecyclerView, clazz, mContext, spanCount > 1
                ? new GridLayoutManager(mContext, spanCount) : new LinearLayoutManager(mContext), refreshable, loadmoreable, this);
    }

    public RecyclerArrayAdapter<T2> getAdapter() {
        return mAdapter;
    }

    /**
     * Shows the refresh indicator; the subclass then asks for the first page and turns the
     * indicator off in complete().
     */
    @Override
    public void onRefresh() {
        mRecyclerView.setRefreshing(true);
    }

    /**
     * Called by the list footer for the next page. The base has nothing to add: the subclass
     * makes the request, and a failure comes back through loaddingError.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * A failed load: the refresh indicator stops and the footer turns into the error view, a tap
     * on which asks for the page again.
     */
    protected void loaddingError() {
        mRecyclerView.setRefreshing(false);
        mAdapter.pauseMore();
    }
}
