/*
 * Shows a paged list of books for one category and opens a book's detail page when a row is
 * tapped. The category is new, free, special, or a sort category passed in the launching intent.
 * configViews reads the intent extras, sets the title, attaches the presenter and starts the first
 * load through onRefresh. The presenter answers through showNewBook, showError or complete.
 * onRefresh and onLoadMore share page, bookType and sort, and onDestroy detaches the presenter.
 */
package com.lanvitra.readerEx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseRVActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.NewsEntity;
import com.lanvitra.readerEx.ui.contract.NewBookContract;
import com.lanvitra.readerEx.ui.easyadapter.NewsAdapter;
import com.lanvitra.readerEx.ui.presenter.NewBookPresenter;

import javax.inject.Inject;

public class NewBookActivity extends BaseRVActivity<NewsEntity.ResultBean> implements NewBookContract.View {

    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.main_title_right)
    ImageView mainTitleRight;
    @Bind(R.id.main_title)
    RelativeLayout mainTitle;

    @Inject
    NewBookPresenter mPresenter;


    /**
     * Page number sent to the presenter. onRefresh resets it to 1 and each onLoadMore increments
     * it.
     */
    private int page = 1;
    /**
     * Category key. It stays "news" when the intent carries no book_type.
     */
    private String bookType = "news";
    /**
     * Category id, used only when bookType is "sort". A value of 0 means no id was given, and
     * onRefresh then makes no request.
     */
    private int sort = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_book;
    }

    /**
     * Both launchers write the same extra keys that configViews reads back.
     */
    public static void startActivity(Context context, String bookType) {
        context.startActivity(new Intent(context, NewBookActivity.class)
                .putExtra("book_type", bookType));
    }

    /**
     * Only this variant carries sort_name and sort_id, which the "sort" branch in configViews
     * needs for the title and the request.
     */
    public static void startActivity(Context context, String bookType, String name, int sortId) {
        context.startActivity(new Intent(context, NewBookActivity.class)
                .putExtra("book_type", bookType)
                .putExtra("sort_name", name)
                .putExtra("sort_id", sortId));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        mainTitleLeft.setImageResource(R.mipmap.back);
        mainTitleRight.setImageResource(R.mipmap.main_right_search);
        initAdapter(NewsAdapter.class, true, true);
        mAdapter.setPageCount(10);

        // The view is attached before the onRefresh call below asks the presenter for data.
        mPresenter.attachView(this);

        // Without a book_type extra, no load starts and the title text is never set.
        if (getIntent().hasExtra("book_type")) {
            bookType = getIntent().getStringExtra("book_type");
            String title = "";
            // A type not listed here leaves the title empty. It is still loaded through
            // getNewBook, because onRefresh only special-cases "sort".
            switch (bookType) {
                case "news":
                    title = "新书";
                    break;
                case "free":
                    title = "免费";
                    break;
                case "special":
                    title = "特价";
                    break;
                case "sort":
                    // A missing sort_id defaults to 0, which makes onRefresh skip the request.
                    title = getIntent().getStringExtra("sort_name");
                    sort = getIntent().getIntExtra("sort_id", 0);
                    break;
            }
            mainTitleText.setText(title);
            onRefresh();
        }
    }

    @Override
    public void onItemClick(int position) {
        LueBookDetailActivity.startActivity(this, mAdapter.getItem(position).getId());
    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showNewBook(NewsEntity newsEntity, boolean isRefresh) {
        // A refresh replaces the list contents, while a load-more appends the new page after the
        // existing rows.
        if (isRefresh) {
            mAdapter.clear();
        }
        mAdapter.addAll(newsEntity.getResult());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is set only by injection, so it is checked before detaching.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @OnClick({R.id.main_title_left, R.id.main_title_right})
    public void onViewClicked(View view) {
        // The left icon closes this screen and the right icon opens the search screen.
        switch (view.getId()) {
            case R.id.main_title_left:
                finish();
                break;
            case R.id.main_title_right:
                startActivity(new Intent(mContext, SearchActivity2.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        // Sort categories load by id through getSort, which takes no page argument.
        if (!bookType.equals("sort")) {
            mPresenter.getNewBook(bookType, page);
        } else if (sort != 0) {
            mPresenter.getSort(sort);
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // For example, after a refresh page is 1, so the first load-more requests page 2. For
        // "sort" the counter still advances but no request follows.
        page++;
        if (!bookType.equals("sort")) {
            mPresenter.getNewBook(bookType, page);
        }
    }

}
