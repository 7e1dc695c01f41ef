/*
 * Drives an author's book list through BaseActivity's hooks. setupActivityComponent injects the
 * presenter, initToolBar sets the title, initDatas binds the views and the adapter, and
 * configViews attaches the view and starts the search. The presenter answers through showBookList
 * or showError. Those callbacks use the views and adapter set up in initDatas, so results must not
 * arrive before it has run.
 */
package com.lanvitra.readerEx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.NewsEntity;
import com.lanvitra.readerEx.ui.contract.SearchByAuthorContract;
import com.lanvitra.readerEx.ui.easyadapter.NewsAdapter;
import com.lanvitra.readerEx.ui.presenter.SearchByAuthorPresenter;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists one author's books; a tap opens the book's detail.
 */
public class SearchByAuthorActivity extends BaseActivity implements SearchByAuthorContract.View {

    /**
     * The one extra key, written by startActivity and read in both initToolBar and configViews.
     */
    private static final String INTENT_AUTHOR = "author";

    @Inject
    SearchByAuthorPresenter mPresenter;

    private RecyclerView recyclerview;
    private TextView tvNoResult;
    private NewsAdapter adapter;

    /**
     * author may still carry the detail screen's "作者：" label; the presenter drops it.
     */
    public static void startActivity(Context context, String author) {
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context,
        // and this call does not add it.
        context.startActivity(new Intent(context, SearchByAuthorActivity.class).putExtra(INTENT_AUTHOR, author));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_by_author;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Sets mPresenter, which configViews and onDestroy dereference.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        // Shows the extra as it was passed. Any label is left in place here, because only the
        // presenter strips it.
        initTitle(getIntent().getStringExtra(INTENT_AUTHOR));
    }

    @Override
    public void initDatas() {
        recyclerview = findViewById(R.id.recyclerview);
        tvNoResult = findViewById(R.id.tv_no_result);
        adapter = new NewsAdapter(mContext);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is mapped to a book through the adapter's own items, so it always
                // matches the list being shown.
                LueBookDetailActivity.startActivity(mContext, adapter.getItem(position).getId());
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void configViews() {
        String author = getIntent().getStringExtra(INTENT_AUTHOR);
        // Attached before the search starts, so the presenter already has a view when results come
        // back.
        mPresenter.attachView(this);
        mPresenter.searchByAuthor(author);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in configViews.
        mPresenter.detachView();
    }

    @Override
    public void showBookList(List<NewsEntity.ResultBean> list) {
        // Cleared first so each result replaces the last. A null or empty list leaves the list
        // empty and shows the no-result text.
        adapter.clear();
        if (NullUtil.isListEmpty(list)) {
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            tvNoResult.setVisibility(View.GONE);
            adapter.addAll(list);
        }
    }

    @Override
    public void showError() {
        // Shows the no-result text without clearing items already in the adapter.
        tvNoResult.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing to do when loading finishes; results and errors are handled in the two methods
     * above.
     */
    @Override
    public void complete() {

    }
}
