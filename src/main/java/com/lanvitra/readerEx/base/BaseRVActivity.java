package com.lanvitra.readerEx.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.view.recyclerview.EasyRecyclerView;
import com.lanvitra.readerEx.view.recyclerview.adapter.OnLoadMoreListener;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.lanvitra.readerEx.view.recyclerview.swipe.OnRefreshListener;

/**
 * A screen whose body is one list (R.id.recyclerview) with pull-to-refresh and paging. The
 * subclass declares its own presenter, builds the adapter with initAdapter and asks for data in
 * onRefresh and onLoadMore after calling super.
 */
public abstract class BaseRVActivity<T> extends BaseActivity implements OnLoadMoreListener,
        OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {

    @Bind(R.id.recyclerview)
    protected EasyRecyclerView mRecyclerView;
    protected RecyclerArrayAdapter<T> mAdapter;

    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T>> clazz, boolean refreshable, boolean loadmoreable) {
        mAdapter = initAdapter(mRecyclerView, clazz, this, new LinearLayoutManager(this), refreshable, loadmoreable, this);
    }

    /**
     * Builds the adapter through its public (Context) constructor and wires it to the list:
     * pull-down (if refreshable), the paging footers (if loadmoreable) and item clicks go to owner.
     */
    static <A extends RecyclerArrayAdapter<?>, L extends OnLoadMoreListener & OnRefreshListener & RecyclerArrayAdapter.OnItemClickListener>
    A initAdapter(EasyRecyclerView list, Class<A> clazz, Context context, RecyclerView.LayoutManager layout,
                  boolean refreshable, boolean loadmoreable, L owner) {
        A adapter;
        try {
            adapter = clazz.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a public (Context) constructor", e);
        }
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        if (refreshable) {
            list.setRefreshListener(owner);
        }
        if (loadmoreable) {
            adapter.setMore(R.layout.common_more_view, owner);
            adapter.setNoMore(R.layout.common_nomore_view);
        }
        adapter.setError(R.layout.common_error_view);
        adapter.setOnItemClickListener(owner);
        return adapter;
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
