/*
 * Shows book categories as three captioned two-column grids and opens a category's book list when
 * one of its children is tapped. initDatas attaches the injected presenter and asks it for the
 * categories with getSort. The reply arrives through setData, which fills each caption and grid
 * from one entry. The back button and finishView both close the screen.
 */
package com.lanvitra.readerEx.ui.classification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.activity.NewBookActivity;
import com.lanvitra.readerEx.ui.adapter.ClassificationAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 描述：书籍类型
 */

public class ClassificationActivity extends BaseActivity implements ClassificationContract.View {

    @Inject
    ClassificationPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ClassificationActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classification;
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
        // Attaching before getSort lets the presenter's reply reach setData.
        mPresenter.attachView(this);
        mPresenter.getSort();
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
        mainTitleText.setText("分类");

    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    private ClassificationAdapter adapter;
    private ClassificationAdapter adapter2;
    private ClassificationAdapter adapter3;

    /**
     * Expects at least three entries in a fixed order: entry 0 fills the first caption and grid, 1
     * the second and 2 the third. A list with fewer than three entries throws
     * IndexOutOfBoundsException from get, and entries after the third are not shown.
     */
    @Override
    public void setData(List<ClassificationEntity.ResultBean> data) {
        oneTitle.setText(data.get(0).getCaption());
        twoTitle.setText(data.get(1).getCaption());
        threeTitle.setText(data.get(2).getCaption());

        setAdapterOnChild(adapter,rvMaleCategory,data.get(0));
        setAdapterOnChild(adapter2,rvFemaleCategory,data.get(1));
        setAdapterOnChild (adapter3, rvOtherCategory, data.get(2));
    }

    /**
     * Builds a new adapter over the entry's children on every call and shows it as a two-column
     * grid.
     */
    private void setAdapterOnChild(ClassificationAdapter adapter, RecyclerView recyclerView, ClassificationEntity.ResultBean resultBean) {
        final ClassificationAdapter finalAdapter =  new ClassificationAdapter(resultBean.getChildren());
        // Setting the layout manager and adapter on each call replaces whatever grid the view
        // showed before.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(finalAdapter);
        // Taps come from child views inside an item. Only the item_classification view opens
        // NewBookActivity, with the type "sort" plus the tapped child's name and id. Any other
        // child id returns true without doing anything.
        finalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_classification:
                        // The item is read from finalAdapter, the grid that owns this listener, so
                        // position indexes that grid's children.
                        ClassificationEntity.ResultBean.ChildrenBean child = finalAdapter.getItem(position);
                        NewBookActivity.startActivity(mContext, "sort", child.getName(),child.getId());
                        break;
                }
                return true;
            }
        });
    }


    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void finishView() {
        ClassificationActivity.this.finish();
    }

    @ Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @ Bind(R.id.main_title_text)
    TextView mainTitleText;
    @ Bind(R.id.one_title)
    TextView oneTitle;
    @ Bind(R.id.rvMaleCategory)
    RecyclerView rvMaleCategory;
    @ Bind(R.id.two_title)
    TextView twoTitle;
    @ Bind(R.id.rvFemaleCategory)
    RecyclerView rvFemaleCategory;
    @ Bind(R.id.three_title)
    TextView threeTitle;
    @ Bind(R.id.rvOtherCategory)
    RecyclerView rvOtherCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the fields annotated above through
        // ClassificationActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.main_title_left)
    public void onViewClicked() {
        finishView();

    }
}
