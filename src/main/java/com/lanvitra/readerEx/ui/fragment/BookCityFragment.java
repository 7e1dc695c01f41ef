/*
 * Shows the book-city home tab: a RecyclerView of recommended books under a header with an ad
 * carousel, three featured books and shortcut buttons. Dagger injects BookCityPresenter, and the
 * fragment, acting as the contract's View, asks it for the focus ads, the middle recommendations
 * and paged recommended books, then receives the results through the show callbacks. The page
 * field is shared by load-more, error rollback and refresh, and pull-to-refresh and load-more
 * switch each other off while one is running. configViews and the lifecycle callbacks use the
 * header holder and the adapter that initDatas creates.
 */
package com.lanvitra.readerEx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.DoubleClick;
import com.lanvitra.readerEx.OnDoubleClickListener;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseFragment;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.data.DataServer;
import com.lanvitra.readerEx.entity.FocusEntity;
import com.lanvitra.readerEx.entity.RecommendEntity;
import com.lanvitra.readerEx.entity.RecommendMultipleItem;
import com.lanvitra.readerEx.entity.TuijianEntity;
import com.lanvitra.readerEx.helper.GoTopHelper;
import com.lanvitra.readerEx.ui.activity.LueBookDetailActivity;
import com.lanvitra.readerEx.ui.activity.NewBookActivity;
import com.lanvitra.readerEx.ui.activity.TopicDetailActivity;
import com.lanvitra.readerEx.ui.adapter.BookCityRecommendAdapter;
import com.lanvitra.readerEx.ui.classification.ClassificationActivity2;
import com.lanvitra.readerEx.ui.contract.BookCityRecommendContract;
import com.lanvitra.readerEx.ui.monthly.MonthlyActivity;
import com.lanvitra.readerEx.ui.presenter.BookCityPresenter;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.widget.CycleView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookCityFragment extends BaseFragment implements BookCityRecommendContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.main_title_right)
    ImageView mainTitleRight;
    @Bind(R.id.book_city_main_recycler)
    RecyclerView bookCityMainRecycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe; //下拉刷新控件
    /**
     * Created in initAdapter with an empty list; each recommended page is appended to it, and a
     * refresh clears it.
     */
    private BookCityRecommendAdapter adapter;

    @Inject
    protected BookCityPresenter mPresenter;

    //书城头部ViewHolder
    private HeaderViewHolder headerViewHolder;

    /**
     * Number of focus ads last received; onResume passes it to the carousel when restarting the
     * wheel.
     */
    private int size;

    /**
     * Next recommended page: it starts at 1, is raised before each load-more request, is lowered
     * again on error and is reset on refresh.
     */
    protected int page = 1;

    @Nullable
    @Bind(R.id.main_title)
    RelativeLayout mainTitle;

    /**
     * Passed to GoTopHelper when the title bar is double-tapped.
     */
    private int firstposition;

    //用于存放中间推荐的数据
    private List<TuijianEntity.ResultBean> beanList;
    /** Runs the delayed refresh; onDestroyView drops a refresh still waiting. */
    private final Handler refreshHandler = new Handler();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_book_city;
    }

    public static BookCityFragment newInstance() {
        return new BookCityFragment();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void attachView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void initDatas() {
        //添加header
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.book_city_header, (ViewGroup) bookCityMainRecycler.getParent(), false);
        // The header above is inflated against the recycler's parent without being attached; the
        // adapter shows it once addHeaderView runs, and the holder binds its views now.
        headerViewHolder = new HeaderViewHolder(headerView);

        swipe.setOnRefreshListener(this);

        bookCityMainRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Must come before addHeaderView and the listener calls, because the adapter is only
        // constructed inside initAdapter.
        initAdapter();

        adapter.addHeaderView(headerView);//添加头部
        // Load-more calls onLoadMoreRequested when the list nears its end.
        adapter.setOnLoadMoreListener(this, bookCityMainRecycler);
        adapter.openLoadAnimation();  //打开条目的动画
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's data, so the item cast to RecommendMultipleItem
                // supplies the book id or the topic id.
                switch (view.getId()) {
                    case R.id.item_book_city_recommend:
                        //进入详情页
                        LueBookDetailActivity.startActivity(getActivity(), ((RecommendMultipleItem) (adapter.getItem(i))).getInfo().getId());
                        break;
                    case R.id.ll_special_topic://专题推荐
                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("topic_id", ((RecommendMultipleItem) (adapter.getItem(i))).getInfo().getId());
                        activity.startActivity(intent);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Called directly here, without the null check that attachView() makes, so injection must
        // already have set mPresenter.
        mPresenter.attachView(this);

        //获取推荐中间区域的数据
        mPresenter.getBookCityRecommendMiddle();

        mPresenter.getBookCityFocus();

        //双击标题栏回到顶部
        DoubleClick.registerDoubleClickListener(mainTitle, new OnDoubleClickListener() {
            @Override
            public void OnSingleClick(View v) {

            }

            @Override
            public void OnDoubleClick(View v) {
                //双击按钮的点击事件
                GoTopHelper task = new GoTopHelper(bookCityMainRecycler);
                task.execute(firstposition);
            }
        });
    }

    @Override
    public void configViews() {
        mainTitleText.setText("书城");
        bookCityMainRecycler.setAdapter(adapter);

        headerViewHolder.newBookItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewBookActivity.startActivity(getActivity(), "news");
            }
        });

        headerViewHolder.freeBookItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewBookActivity.startActivity(getActivity(), "free");
            }
        });

        headerViewHolder.specialOfferBooksItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewBookActivity.startActivity(getActivity(), "special");
            }
        });

        headerViewHolder.monthlyBookItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MonthlyActivity.startActivity(getActivity());
            }
        });

        headerViewHolder.classificationBookItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassificationActivity2.startActivity(getActivity());
            }
        });

        // Featured slots 1, 2 and 3 map to beanList indexes 0, 1 and 2; a tap before the list has
        // arrived opens nothing.
        headerViewHolder.recommended1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beanList != null) LueBookDetailActivity.startActivity(getActivity(), beanList.get(0).getId());
            }
        });

        headerViewHolder.recommended2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beanList != null) LueBookDetailActivity.startActivity(getActivity(), beanList.get(1).getId());
            }
        });

        headerViewHolder.recommended3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beanList != null) LueBookDetailActivity.startActivity(getActivity(), beanList.get(2).getId());
            }
        });
    }

    private void initAdapter() {
        //获取推荐书籍数据
        mPresenter.getBookCityRecommend(page);

        // The adapter starts empty; recommended books arrive through showBookCityRecommend and are
        // appended with addData.
        List<RecommendMultipleItem> list = new ArrayList<>();
        adapter = new BookCityRecommendAdapter(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the root view returned by the superclass.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void showError() {
        // On failure the load-more footer shows an error, and pull-to-refresh, which load-more
        // switched off, is enabled again.
        adapter.loadMoreFail();
        swipe.setEnabled(true);
        // Undoes the increment from onLoadMoreRequested so the next attempt asks for the same
        // page: a failed page 3 sets page back to 2, and the retry requests 3 again. Page 1 is
        // never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void showBookCityRecommend(List<RecommendEntity.ResultBean> list) {
        if (!NullUtil.isListEmpty(list)) {
            adapter.addData(DataServer.getMultipleItemData(list));
        }
        swipe.setEnabled(true);
        // A page of fewer than five books is treated as the last one: 3 results are appended and
        // load-more ends, while 5 or more keep it open for page + 1.
        if (NullUtil.isListEmpty(list) || list.size() < 5) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showBookCityRecommendMiddle(List<TuijianEntity.ResultBean> list) {
        // Keeps the list for the slot click listeners; it must hold at least three entries, since
        // indexes 0 to 2 are read for the covers.
        beanList = list;
        Glide.with(this).load(list.get(0).getCover()).placeholder(R.drawable.default_holder).into(headerViewHolder.recommendedImg1);
        Glide.with(this).load(list.get(1).getCover()).placeholder(R.drawable.default_holder).into(headerViewHolder.recommendedImg2);
        Glide.with(this).load(list.get(2).getCover()).placeholder(R.drawable.default_holder).into(headerViewHolder.recommendedImg3);
    }

    @Override
    public void showBookFocus(final List<FocusEntity.ResultBean> list) {
        if (!NullUtil.isListEmpty(list)) {
            // Stored so onResume can restart the wheel over this many items; a list that NullUtil
            // reports as empty leaves size and the carousel unchanged.
            size = list.size();
            headerViewHolder.cycleviewAds.setAlignParentCenter(24);
            headerViewHolder.cycleviewAds.setIsHasWheel(true);
            headerViewHolder.cycleviewAds.setData(list, getActivity(), new CycleView.CycleViewListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes the same list passed to setData, which the listener
                    // captures as final.
                    LueBookDetailActivity.startActivity(getActivity(), list.get(position).getId());
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // This way its runnable cannot reach swipe or the adapter after unbind has nulled the
        // views and the presenter is detached.
        refreshHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The carousel wheel stops while the fragment is stopped and restarts in onResume with the
        // last ad count.
        headerViewHolder.cycleviewAds.cancelWheel();
    }

    @Override
    public void onResume() {
        super.onResume();
        headerViewHolder.cycleviewAds.startWheel(size);
    }


    @Override
    public void onRefresh() {
        // Load-more stays off during the one-second delay, so a page request cannot mix with the
        // reset.
        adapter.setEnableLoadMore(false);

        //以延迟的方式实现网络请求
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the list first means the page-1 results requested next start a fresh
                // list; page is reset so that the following load-more asks for page 2.
                adapter.setNewData(null);     //将数据全部清空重新获取数据
                mPresenter.getBookCityRecommendMiddle();
                mPresenter.getBookCityFocus();
                mPresenter.getBookCityRecommend(1);
                page = 1;
                swipe.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off until the page answers; showBookCityRecommend or showError
        // enables it again.
        swipe.setEnabled(false);
        // Incremented before the request: page 1 becomes 2, and page 2 is fetched.
        page++;

        mPresenter.getBookCityRecommend(page);
    }

    /**
     * Holds the header's views, bound by ButterKnife when the holder is built from the header
     * inflated in initDatas.
     */
    class HeaderViewHolder {
        @Bind(R.id.cycleview_ads)
        CycleView cycleviewAds;
        @Bind(R.id.book_city_main_five_tab)
        LinearLayout bookCityMainFiveTab;
        @Bind(R.id.recommended_title_1)
        TextView recommendedTitle1;
        @Bind(R.id.recommended_subtitle_1)
        TextView recommendedSubtitle1;
        @Bind(R.id.recommended_img_1)
        ImageView recommendedImg1;
        @Bind(R.id.recommended_title_2)
        TextView recommendedTitle2;
        @Bind(R.id.recommended_subtitle_2)
        TextView recommendedSubtitle2;
        @Bind(R.id.recommended_img_2)
        ImageView recommendedImg2;
        @Bind(R.id.recommended_title_3)
        TextView recommendedTitle3;
        @Bind(R.id.recommended_subtitle_3)
        TextView recommendedSubtitle3;
        @Bind(R.id.recommended_img_3)
        ImageView recommendedImg3;
        @Bind(R.id.new_book_item)
        TextView newBookItem;
        @Bind(R.id.free_book_item)
        TextView freeBookItem;
        @Bind(R.id.special_offer_books_item)
        TextView specialOfferBooksItem;
        @Bind(R.id.monthly_book_item)
        TextView monthlyBookItem;
        @Bind(R.id.classification_book_item)
        TextView classificationBookItem;

        @Bind(R.id.recommended_1)
        RelativeLayout recommended1;
        @Bind(R.id.recommended_2)
        RelativeLayout recommended2;
        @Bind(R.id.recommended_3)
        RelativeLayout recommended3;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
