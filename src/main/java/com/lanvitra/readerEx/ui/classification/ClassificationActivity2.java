/*
 * Shows book categories as a two-column grid that the user can pull to reload. initDatas attaches
 * the screen to ClassificationPresenter and starts the first load through onRefresh; the presenter
 * answers on the main thread with setData or showError. setData flattens each category into a
 * caption row followed by its subcategory cells, and tapping a subcategory opens NewBookActivity
 * for it. configViews must have built tipHelper before either callback arrives, because both
 * callbacks use it.
 */
package com.lanvitra.readerEx.ui.classification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.ClassificationEntity;
import com.lanvitra.readerEx.entity.SortMultipleItem;
import com.lanvitra.readerEx.ui.activity.NewBookActivity;
import com.lanvitra.readerEx.ui.adapter.SortMultipleItemAdapter;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.tips.DefaultTip;
import com.lanvitra.readerEx.utils.tips.TipHelper;
import com.lanvitra.readerEx.utils.tips.Tips;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClassificationActivity2 extends BaseActivity implements ClassificationContract.View, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    ClassificationPresenter mPresenter;
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Shows the no-data tip over the recycler, and hides it again once a non-empty grid is built.
     */
    private TipHelper tipHelper;
    private DefaultTip tip;
    private SortMultipleItemAdapter adapter;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ClassificationActivity2.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comments;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        swipe.setOnRefreshListener(this);
        // Attach before the first request, since the presenter's callbacks call methods on the
        // attached view.
        mPresenter.attachView(this);
        onRefresh();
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
        tip = new DefaultTip(mContext);
        tipHelper = new TipHelper(recyclerview, tip);

        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        mainTitleText.setText("分类");
    }

    @Override
    public void showError() {
        tipHelper.showTip(Tips.TYPE_NO_DATA);
        swipe.setRefreshing(false);
    }

    @Override
    public void complete() {
    }


    @Override
    public void setData(List<ClassificationEntity.ResultBean> result) {

        List<SortMultipleItem> list = new ArrayList<>();
        if (!NullUtil.isListEmpty(result)) {
            for (ClassificationEntity.ResultBean bean : result) {

                // Each category opens with its caption and a blank title cell, so the caption
                // fills a whole two-column row.
                list.add(new SortMultipleItem(SortMultipleItem.SORT_TITLE, bean.getCaption()));
                list.add(new SortMultipleItem(SortMultipleItem.SORT_TITLE, ""));

                for (ClassificationEntity.ResultBean.ChildrenBean child : bean.getChildren()) {
                    list.add(new SortMultipleItem(SortMultipleItem.SORT_BODY, child));
                }
                // pad the row so the next caption starts in the first column of the grid
                if (list.size() % 2 == 1) {
                    // Example: starting from an empty list, the caption and blank make 2 cells and
                    // three children make 5. That is odd, so this blank makes 6, and the next
                    // caption lands at index 6 in column one.
                    list.add(new SortMultipleItem(SortMultipleItem.SORT_TITLE, ""));
                }
            }
        }

        // The list is empty only when result was null or empty, since any category adds at least
        // two cells.
        if (NullUtil.isListEmpty(list)) {
            showError();
        } else {
            tipHelper.hideTip();
            adapter = new SortMultipleItemAdapter(list);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.item_classification:
                            SortMultipleItem item = adapter.getItem(position);
                            // Caption and blank cells are title items and are ignored; only
                            // subcategory cells open the book list, passing the "sort" key with
                            // the child's name and id.
                            if (item.getItemType() == SortMultipleItem.SORT_BODY) {
                                ClassificationEntity.ResultBean.ChildrenBean resultBean = item.getInfo();
                                NewBookActivity.startActivity(mContext, "sort", resultBean.getName(), resultBean.getId());
                            }
                            break;
                    }
                    return true;
                }
            });
            // Two columns, which the caption pairing and the odd-count padding above depend on.
            recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerview.setAdapter(adapter);
        }
        swipe.setRefreshing(false);
    }

    /**
     * Empty, so the presenter's error message is not shown on this screen; the tip from showError
     * is the only feedback.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void finishView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.main_title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Each pull issues a new request; the spinner stops only when setData or showError runs.
        mPresenter.getSort();
    }
}
