/*
 * Shows a book's chapter table of contents as a paged list and sends taps either to the reader or
 * to a purchase popup. initDatas reads the book id and book from the launch intent, attaches the
 * injected presenter and calls onRefresh. onRefresh and onLoadMore ask the presenter for a page,
 * and it answers through showBookToc, showTotalPage or showError. The page field links requests
 * and replies: a refresh resets it to 1 and each delivered page advances it.
 */
package com.lanvitra.readerEx.ui.chapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseRVActivity;
import com.lanvitra.readerEx.bean.Recommend;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.activity.LueReadActivity;
import com.lanvitra.readerEx.ui.easyadapter.BookIndexAdapter;
import com.lanvitra.readerEx.ui.pop.BuyChapterPopupWindow;
import com.lanvitra.readerEx.utils.CommonDataUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 描述：作品章节目录
 */

public class ChaptersActivity extends BaseRVActivity<ChaptersEntity.ResultBeanX.ResultBean> implements ChaptersContract.View, BuyChapterPopupWindow.OnBuyListener {
    public static final String INTENT_BEAN = "recommendBooksBean";

    @Inject
    ChaptersPresenter mPresenter;

    private int page=1;
    private  String bookId;
    private boolean isAsc=true;

    Recommend.RecommendBooks book ;
    private BuyChapterPopupWindow buyChapterPopupWindow;

    public static void startActivity(Context context, String bookId, Recommend.RecommendBooks book) {
        context.startActivity(new Intent(context, ChaptersActivity.class).putExtra("book_id",bookId).putExtra(INTENT_BEAN, book));

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_chapters;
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
        if (getIntent().hasExtra("book_id")) {
            bookId = getIntent().getStringExtra("book_id");
        }
        book = (Recommend.RecommendBooks) getIntent().getSerializableExtra(INTENT_BEAN);
        // The view is attached before onRefresh so that the presenter's first reply can reach this
        // activity.
        mPresenter.attachView(this);
        initAdapter(BookIndexAdapter.class,true,true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting to 1 makes showBookToc clear the adapter before adding the reply, so a refresh
        // replaces the list instead of appending to it.
        page = 1;
        mAdapter.setPageCount(10);
        mPresenter.getBookMixAToc(bookId,page,CommonDataUtils.getUserId(mContext),isAsc);

    }
    @Override
    public void onLoadMore() {
        // Requests whatever page showBookToc last advanced to; for example, after the first reply
        // page is 2, so the next load asks for page 2.
        mPresenter.getBookMixAToc(bookId,page,CommonDataUtils.getUserId(mContext),isAsc);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void configViews() {
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        mainTitleText.setText("目录");
        mainTitleRight.setImageResource(R.mipmap.ic_read_download);
        mainTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every request passes isAsc, so flipping it and refreshing reloads from page 1 in
                // the other order.
                isAsc = !isAsc;
                onRefresh();
            }
        });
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
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void showBookToc(List<ChaptersEntity.ResultBeanX.ResultBean> list) {
        complete();
        mAdapter.hideFooter();
        // A page 1 reply replaces the list and later pages are appended. Incrementing after addAll
        // is what moves onLoadMore on to the next page.
        if(page<=1){
            mAdapter.clear();
        }
        mAdapter.addAll(list);
        page++;
    }

    @ Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @ Bind(R.id.main_title_right)
    ImageView mainTitleRight;
    @ Bind(R.id.main_title_text)
    TextView mainTitleText;
    private int totalPage=0;
    @Override
    public void showTotalPage(int totalPage) {
        this.totalPage =totalPage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the title views declared below through the generated binder, which also wires the
        // left title to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.main_title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(int position) {
        // A locked item opens the purchase popup with its chapter order. The popup is created
        // once, keeps this activity as its buy listener and is reused on later taps. A readable
        // item goes straight to the reader.
        ChaptersEntity.ResultBeanX.ResultBean item = mAdapter.getItem(position);
        int chapter = item.getChapterorder();
        if (!item.canRead()) {
            if (buyChapterPopupWindow == null) {
                buyChapterPopupWindow = new BuyChapterPopupWindow(mContext);
                buyChapterPopupWindow.setOnBuyListener(this);
            }
            buyChapterPopupWindow.setChapter(item, chapter);
            buyChapterPopupWindow.show(mainTitleLeft);
        } else {
            LueReadActivity.startActivity(this, book,chapter,item);
        }
    }

    @Override
    public void onBuySuccess(int chapter,ChaptersEntity.ResultBeanX.ResultBean chapterDetail) {
        // Sets the purchase flag on the same item object that the list holds before opening that
        // chapter in the reader.
        chapterDetail.setIs_buy(1);
        LueReadActivity.startActivity(this,  book,chapter,chapterDetail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply for request code 99 marks the book as collected; other results
        // are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 99 ) {
            book.isCollected=true;

        }
    }
}
