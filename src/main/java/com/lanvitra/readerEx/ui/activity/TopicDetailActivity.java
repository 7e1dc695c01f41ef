/*
 * Shows one topic as a header with its picture, name and introduction, above a list of its books.
 * initDatas reads the topic id from the launching intent, attaches the injected presenter and
 * builds the header and adapter. Only then does it ask the presenter for the topic, whose answer
 * returns through showTopicDetail to fill the header and the list. Tapping a book opens its detail
 * screen, the right title icon opens search and the left one closes the screen.
 */
package com.lanvitra.readerEx.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.MonthlyDetailEntity;
import com.lanvitra.readerEx.entity.TopicDetailEntity;
import com.lanvitra.readerEx.ui.adapter.BookAdapter;
import com.lanvitra.readerEx.ui.contract.TopicContract;
import com.lanvitra.readerEx.ui.presenter.TopicPresenter;
import com.lanvitra.readerEx.view.recyclerview.EasyRecyclerView;

import javax.inject.Inject;

public class TopicDetailActivity extends BaseActivity implements TopicContract.View {

    @Inject
    TopicPresenter mPresenter;
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.main_title_right)
    ImageView mainTitleRight;

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    private int topicId;
    private BookAdapter adapter;
    private HeaderViewHolder headerViewHolder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_book;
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
        // A missing topic_id extra yields 0, and that value is still sent to getTopicDetail.
        topicId=getIntent().getIntExtra("topic_id",0);
        mPresenter.attachView(this);
        // The list's parent is passed only so the header gets fitting layout parameters;
        // attachToRoot false leaves adding the view to the adapter.
        View header = getLayoutInflater().inflate(R.layout.layout_topic_header, (ViewGroup) recyclerview.getParent(), false);
        // The holder is built before the request below because showTopicDetail writes into its
        // views.
        headerViewHolder = new HeaderViewHolder(header);
        adapter=new BookAdapter();
        adapter.addHeaderView(header);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()){
                    case R.id.item_book_city_recommend:
                        // The cast requires the items given to setNewData to be BooklistBean
                        // objects. Other child ids fall to default and do nothing.
                        LueBookDetailActivity.startActivity(TopicDetailActivity.this,((MonthlyDetailEntity.ResultBean.BooklistBean) adapter.getItem(i)).getArticleid());
                    default:
                        break;
                }
                return true;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Requested last, so the adapter and header are in place whenever the result arrives.
        mPresenter.getTopicDetail(topicId);
    }

    @Override
    public void configViews() {
        mainTitleText.setText("专题");
        mainTitleLeft.setImageResource(R.mipmap.back);
        mainTitleRight.setImageResource(R.mipmap.main_right_search);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showTopicDetail(TopicDetailEntity topicDetailEntity) {
        // A null entity or a null result leaves the header and the list as they were.
        if (topicDetailEntity!=null&&topicDetailEntity.getResult()!=null){
            TopicDetailEntity.ResultBean result = topicDetailEntity.getResult();
            Glide.with(this).load(result.getImage()).into(headerViewHolder.iv_topic_pic);
            headerViewHolder.tv_topic_name.setText(result.getTitle());
            headerViewHolder.tv_topic_desc.setText(result.getIntro());
            // setNewData replaces the whole list rather than appending to it.
            adapter.setNewData(topicDetailEntity.getResult().getBooklist());
        }
    }

    /**
     * Holds the header's three views, bound in the constructor against the inflated header rather
     * than the activity's layout.
     */
    class HeaderViewHolder {
        @Bind(R.id.iv_topic_pic)
        ImageView iv_topic_pic;
        @Bind(R.id.tv_topic_name)
        TextView tv_topic_name;
        @Bind(R.id.tv_topic_desc)
        TextView tv_topic_desc;

        HeaderViewHolder(View header) {
            ButterKnife.bind(this, header);
        }
    }

    @OnClick(R.id.main_title_right)
    public void search() {
        startActivity(new Intent(this, SearchActivity2.class));
    }

    @OnClick(R.id.main_title_left)
    public void onViewClicked() {
        finish();
    }
}
