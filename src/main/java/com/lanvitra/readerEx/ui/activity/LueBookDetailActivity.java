/*
 * Shows one book's detail page for the bookId passed in the starting intent. configViews attaches
 * the injected detail and buy presenters to this activity, then starts four loads. Their answers
 * come back through the show methods, which fill the views and rebuild recommendBooks, the
 * snapshot most click branches check before opening another screen. Buying runs from btnBuy
 * through chapter options, a pay popup and a confirm dialog to buyChapters, and a success reloads
 * the details. The activity is registered on the default EventBus in initDatas and unregistered in
 * onDestroy.
 */
package com.lanvitra.readerEx.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.bean.Recommend;
import com.lanvitra.readerEx.bean.support.RefreshCollectionIconEvent;
import com.lanvitra.readerEx.common.OnRvItemClickListener;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.BookDetailsCommentsEntity;
import com.lanvitra.readerEx.entity.BookDetailsEntity;
import com.lanvitra.readerEx.entity.ChapterOptionEntity;
import com.lanvitra.readerEx.entity.ShareInfoEntity;
import com.lanvitra.readerEx.entity.TuijianEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.adapter.LueBookCommentsAdapter;
import com.lanvitra.readerEx.ui.adapter.RecommendBookViewPagerAdapter;
import com.lanvitra.readerEx.ui.chapters.ChaptersActivity;
import com.lanvitra.readerEx.ui.comments.MoreCommentsActivity;
import com.lanvitra.readerEx.ui.comments.details.CommentDetailsActivity;
import com.lanvitra.readerEx.ui.contract.BuyContract;
import com.lanvitra.readerEx.ui.contract.LueBookDetailContract;
import com.lanvitra.readerEx.ui.interactive.reward.RewardActivity;
import com.lanvitra.readerEx.ui.interactive.vote.VoteActivity;
import com.lanvitra.readerEx.ui.my.feedback.FeedbackActivity;
import com.lanvitra.readerEx.ui.pop.PayPopupWindow;
import com.lanvitra.readerEx.ui.presenter.BuyPresenter;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.LoginUtil;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.SizeUtil;
import com.lanvitra.readerEx.utils.ToastUtils;
import com.lanvitra.readerEx.utils.UiUtils;
import com.lanvitra.readerEx.view.TagGroup;
import com.lanvitra.readerEx.view.XLHRatingBar;
import com.lanvitra.readerEx.widget.BaseDialog;
import com.lanvitra.readerEx.widget.ColorPhrase;
import com.lanvitra.readerEx.widget.CommentDialog;
import com.lanvitra.readerEx.widget.DashangBuzuDialog;
import com.lanvitra.readerEx.widget.DashangDialog;
import com.lanvitra.readerEx.widget.NumberFormatUtil;
import com.lanvitra.readerEx.widget.SharePopupWindow;
import com.lanvitra.readerEx.widget.WrapContentHeightViewPager;
import com.yuyh.easyadapter.glide.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance is the view for both presenters and the item listener for the hot review adapter.
 * Presenter callbacks and review-row taps all land here.
 */
public class LueBookDetailActivity extends BaseActivity implements LueBookDetailContract.View, OnRvItemClickListener<Object>, BuyContract.View {
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.main_title_right)
    ImageView mainTitleRight;
    @Bind(R.id.ivBookCover)
    ImageView ivBookCover;
    @Bind(R.id.tvBookListTitle)
    TextView tvBookListTitle;
    @Bind(R.id.rating)
    XLHRatingBar rating;
    @Bind(R.id.rating_text)
    TextView ratingText;
    @Bind(R.id.tv_pingfen_people)
    TextView tv_pingfen_people;
    @Bind(R.id.tvBookListAuthor)
    TextView tvBookListAuthor;
    @Bind(R.id.tvCatgory)
    TextView tvCatgory;
    @Bind(R.id.tvWordCount)
    TextView tvWordCount;
    @Bind(R.id.tvSource)
    TextView tvSource;
    @Bind(R.id.btnJoinCollection)
    Button btnJoinCollection;
    @Bind(R.id.btnBuy)
    Button btnBuy;
    @Bind(R.id.tvLatelyFollower)
    TextView tvLatelyFollower;
    @Bind(R.id.tvRetentionRatio)
    TextView tvRetentionRatio;
    @Bind(R.id.tvSerializeWordCount)
    TextView tvSerializeWordCount;
    @Bind(R.id.tvlongIntro)
    TextView tvlongIntro;
    @Bind(R.id.directory_section)
    TextView directorySection;
    @Bind(R.id.tag_group)
    TagGroup tagGroup;
    @Bind(R.id.tvBookComments)
    TextView tvBookComments;
    @Bind(R.id.tvMoreReview)
    TextView tvMoreReview;
    @Bind(R.id.tv_feed_back)
    TextView tv_feed_back;
    @Bind(R.id.rvHotReview)
    RecyclerView rvHotReview;
    @Bind(R.id.vp_recommend)
    WrapContentHeightViewPager vp_recommend;
    @Bind(R.id.layout_comment)
    RelativeLayout layout_comment;
    @Bind(R.id.et_comment)
    EditText et_comment;
    @Bind(R.id.ib_send_comment)
    ImageButton ib_send_comment;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.ll_doukan)
    LinearLayout ll_doukan;
    @Bind(R.id.rg_doukan)
    RadioGroup rg_doukan;


    /**
     * Raw result of the latest detail load. It is null until showBookDetail runs, which is why the
     * share branch checks it before filling the share content.
     */
    private BookDetailsEntity.ResultBean book;
    /**
     * Share image from the share-info request. When it is empty, the share branch falls back to
     * the book cover.
     */
    private String imageShareUrl;
    private List<String> tagList = new ArrayList<>();
    /**
     * Index of the first tag the next showHotWord call shows. Each call sets it to the end of the
     * window it just showed.
     */
    private int nextTag = 0;
    private List<BookDetailsCommentsEntity.ResultBean> mHotReviewList = new ArrayList<>();
    private LueBookCommentsAdapter mHotReviewAdapter;
    private List<TuijianEntity.ResultBean> mRecommendBookList = new ArrayList<>();
    private RecommendBookViewPagerAdapter vpAdapter;

    /**
     * true means the next tap on the intro expands it to 20 lines; false means the next tap
     * shrinks it back to 4.
     */
    private boolean collapseLongIntro = true;
    private boolean isJoinedCollections = false;
    /**
     * Rebuilt from each detail load and passed to the reading, chapter, vote and reward screens.
     * Most click branches do nothing while it is null or its _id is empty.
     */
    private Recommend.RecommendBooks recommendBooks;


    private DashangDialog dashangDialog;
    private DashangBuzuDialog buzuDialog;
    private PayPopupWindow buyPopupWindow;
    private CommentDialog commentDialog;
    private SharePopupWindow sharePopupWindow;
    public static String INTENT_BOOK_ID = "bookId";

    /**
     * 0 when the intent has no bookId extra. The comment-dialog branch treats 0 as no book and
     * skips opening.
     */
    private int bookId;
    @Inject
    LueBookDetailPresenter mPresenter;
    @Inject
    BuyPresenter buyPresenter;

    /**
     * Comment id that the inline reply box answers. It is passed unchanged to addReply when
     * ib_send_comment is tapped.
     */
    private int selectedCommentId;

    /**
     * The only intent extra is the int book id, read back in initDatas with a default of 0.
     */
    public static void startActivity(Context context, int bookId) {
        context.startActivity(new Intent(context, LueBookDetailActivity.class)
                .putExtra(INTENT_BOOK_ID, bookId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lue_book_detail;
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

    /**
     * Sets the title-bar icons and reads the book id. It also registers on the default EventBus,
     * which throws if the same object is registered twice, so this must run once per instance, and
     * onDestroy undoes it.
     */
    @Override
    public void initDatas() {
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        mainTitleRight.setImageResource(R.mipmap.ic_share);
        bookId = getIntent().getIntExtra(INTENT_BOOK_ID, 0);
        EventBus.getDefault().register(this);
    }

    /**
     * The hot review adapter is built with mPresenter, so injection must be done first. Both
     * presenters are attached before the loads start so their answers have a view to reach.
     * hideComment runs first so the inline reply box starts hidden with no keyboard.
     */
    @Override
    public void configViews() {
        rvHotReview.setHasFixedSize(true);
        rvHotReview.setLayoutManager(new LinearLayoutManager(this));
        mHotReviewAdapter = new LueBookCommentsAdapter(mContext, mHotReviewList, this,mPresenter);
        rvHotReview.setAdapter(mHotReviewAdapter);

        tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                startActivity(new Intent(LueBookDetailActivity.this, SearchActivity2.class)
                        .putExtra("search_text", tag));
            }
        });
        mPresenter.attachView(this);
        buyPresenter.attachView(this);
        scrollView.setOnTouchListener(commentBoxTouch);

        hideComment();
        // Each load answers through its own show method. showShareImageUrl copies the image onto
        // recommendBooks only if the details are already in; otherwise it just keeps
        // imageShareUrl.
        mPresenter.getBookDetail(bookId, CommonDataUtils.getUserId(mContext));
        mPresenter.getShareInfo(bookId);
        mPresenter.getHotReview(bookId, 1, CommonDataUtils.getUserId(mContext));
        mPresenter.getRecommondOther();
    }

    /**
     * Fills the header, stats, tags and intro from one detail result, then builds a fresh
     * recommendBooks. It runs again after every successful purchase, so every view it sets must
     * tolerate being set twice.
     */
    @Override
    public void showBookDetail(BookDetailsEntity data) {
        book = data.getResult();
        mainTitleText.setText(data.getResult().getArticlename());
        Glide.with(mContext).load(data.getResult().getCover()).placeholder(R.drawable.default_holder)
                .transform(new GlideRoundTransform(mContext)).into(ivBookCover);
        tvBookListTitle.setText(data.getResult().getArticlename());
        // The int cast drops any fraction, so a score of 4.7 lights 4 stars while ratingText shows
        // 4.7.
        rating.setCountSelected((int) (data.getResult().getScore()));
        ratingText.setText(String.valueOf(data.getResult().getScore()));
        tv_pingfen_people.setText("(" + data.getResult().getPinfen() + "人评分)");
        String author = "作者：" + data.getResult().getAuthor();
        tvBookListAuthor.setText(author);
        String category = "分类：" + data.getResult().getCategory();
        tvCatgory.setText(category);
        // Sizes above 10000 are shown in units of ten thousand with one truncated decimal. For
        // example, 123456 gives 123456/10000 = 12, then (123456%10000)/1000 = 3456/1000 = 3, so
        // "12.3万字". A size of exactly 10000 takes the else branch and shows "10000字". The braces
        // mark the price part for ColorPhrase.
        String price = "价格：{" + data.getResult().getPrice() + CommonDataUtils.getGoldUnit() + "}/千字 | "
                + (data.getResult().getSize() > 10000 ? (data.getResult().getSize() / 10000 + "." + ((data.getResult().getSize()) % 10000) / 1000 + "万字") : (data.getResult().getSize() + "字"));
        // ColorPhrase colours the text inside the {} separators (the price and unit) orange and
        // everything outside them gray.
        CharSequence chars = ColorPhrase.from(price).withSeparator("{}")
                .innerColor(ContextCompat.getColor(mContext, R.color.main_orange))
                .outerColor(ContextCompat.getColor(mContext, R.color.main_gray))
                .format();
        tvWordCount.setText(chars);
        String source = "来源：" + data.getResult().getSource();
        tvSource.setText(source);
        tvLatelyFollower.setText(String.valueOf(data.getResult().getVipvote()));
        tvRetentionRatio.setText(String.valueOf(data.getResult().getFlower()));
        tvSerializeWordCount.setText(String.valueOf(data.getResult().getSale()));
        directorySection.setText("共" + NumberFormatUtil.formatInteger(data.getResult().getChapters()) + "章");
        // nextTag must go back to 0 so that a reload starts the tags from the first one.
        tagList.clear();
        tagList.addAll(data.getResult().getKeywords());
        //标签分两次显示，这里调用第一次
        nextTag = 0;
        showHotWord();
        tvlongIntro.setText(data.getResult().getIntro());
        // A new object on every load. isCollected and isBuyed are true only when bookcase and
        // is_buy equal 1. A shareImage set on the earlier object is not carried over, but the
        // share button reads imageShareUrl directly.
        recommendBooks = new Recommend.RecommendBooks();
        recommendBooks.title = data.getResult().getArticlename();
        recommendBooks._id = data.getResult().getArticleid();
        recommendBooks.cover = data.getResult().getCover();
        recommendBooks.price = data.getResult().getPrice();
        recommendBooks.chapterPrice = data.getResult().getSale();
        recommendBooks.lastChapter = String.valueOf(data.getResult().getChapters());
        recommendBooks.desc = data.getResult().getIntro();
        recommendBooks.url = data.getResult().getUrl();
        recommendBooks.chaptersCount = data.getResult().getChapters();
        recommendBooks.isCollected = data.getResult().getBookcase() == 1;
        recommendBooks.isBuyed = data.getResult().getIs_buy() == 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCollectionIcon(RefreshCollectionIconEvent event){

    }

    /**
     * Shows up to 8 tags per call, starting where the last call stopped (nextTag), and wraps to the
     * start when the list runs out. With 12 tags, calls show [0,8), then [8,12), then [0,8) again.
     */
    private void showHotWord() {
        // With 5 tags, the first call takes the middle branch and shows [0,5), leaving nextTag at
        // 5. The next call falls to the else branch and shows [0,5) again.
        int start = 0;
        int end = 8;
        //分2次显示，一次显示8个，当前显示位置在集合中间
        if (nextTag < tagList.size() && nextTag + 8 <= tagList.size()) {
            start = nextTag;
            end = nextTag + 8;
        } else if (nextTag < tagList.size() - 1 && nextTag + 8 > tagList.size()) {
            start = nextTag;
            end = tagList.size();
        } else {
            start = 0;
            end = tagList.size()>8?8:tagList.size();
        }
        nextTag = end;
        // The guard keeps an empty tag list from clearing the group, so tags from an earlier load
        // stay shown. subList is a view of tagList, and toArray copies the window out before
        // setTags.
        if(end-start > 0){
            List<String> tmpList = tagList.subList(start, end);
            tagGroup.setTags(tmpList.toArray(new String[tmpList.size()]));
        }
    }

    /**
     * An empty list changes nothing, so the title count and the previous rows stay. The total
     * shown in the title comes from the first item's getCount, not from the list size.
     */
    @Override
    public void showHotReview(List<BookDetailsCommentsEntity.ResultBean> list) {
        if (!list.isEmpty()) {
            tvBookComments.setText("评论（" + list.get(0).getCount() + ")");
            mHotReviewList.clear();
            // Keeps at most the first 3 reviews. A list of 7 fills rows 0, 1 and 2.
            for (int i = 0; i < (list.size() <= 3 ? list.size() : 3); i++) {
                mHotReviewList.add(list.get(i));
            }
            mHotReviewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty or null answer hides the whole recommendation block. A non-empty one shows the
     * block, but builds the pager only while mRecommendBookList is still empty.
     */
    @Override
    public void showRecommendBookList(List<TuijianEntity.ResultBean> list) {
        if (NullUtil.isListEmpty(list)) {
            ll_doukan.setVisibility(View.GONE);
        } else {
            ll_doukan.setVisibility(View.VISIBLE);
            // Only the first non-empty answer is used. Later answers leave the pages, dots and
            // listener as they are, so dots are never added twice.
            if (NullUtil.isListEmpty(mRecommendBookList)) {
                mRecommendBookList.addAll(list);

                // One dot per page of 4 books, since (n-1)/4+1 rounds n/4 up. For example, 9 books
                // give 8/4+1 = 3 dots, and 4 books give 3/4+1 = 1 dot.
                for (int i = 0; i < (mRecommendBookList.size() - 1) / 4 + 1; i++) {
                    RadioButton rb= new RadioButton(mContext);
                    RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(SizeUtil.dp2px(mContext,6),SizeUtil.dp2px(mContext,6));
                    lp.setMargins(SizeUtil.dp2px(mContext,3),0,SizeUtil.dp2px(mContext,3),0);
                    rb.setLayoutParams(lp);
                    rb.setBackgroundResource(R.drawable.rb_doukan_selector);
                    rb.setButtonDrawable(null);
                    rg_doukan.addView(rb,lp);
                }

                // The adapter gets the same page size of 4 used for the dot count. onPageSelected
                // indexes the dots by page position, so the two numbers must stay equal.
                vpAdapter = new RecommendBookViewPagerAdapter(mContext, mRecommendBookList, 4);
                vp_recommend.setAdapter(vpAdapter);
                vp_recommend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        ((RadioButton) rg_doukan.getChildAt(position)).setChecked(true);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Starts on page 0 and checks the first dot directly. setCurrentItem(0) on a fresh
                // adapter need not fire onPageSelected.
                vp_recommend.setCurrentItem(0);
                ((RadioButton)rg_doukan.getChildAt(0)).setChecked(true);
            }
        }
    }

    /**
     * Every message is toasted. Only the exact post-success text triggers a reload of page 1 of
     * the hot reviews, so the new comment can show up.
     */
    @Override
    public void showMsg(String msg) {
        T.showShort(mContext, msg);
        if("发表成功".equals(msg)){
            mPresenter.getHotReview(bookId, 1, CommonDataUtils.getUserId(mContext));
        }
    }

    /**
     * Only status 5 opens the dialog, whose confirm opens the top-up screen. The dialog is built
     * on first need and reused, keeping its first listener.
     */
    @Override
    public void showMsg(int status, String msg) {
        T.showShort(mContext,msg);
        if(status == 5){
            if(buzuDialog == null)buzuDialog = new DashangBuzuDialog(mContext, new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    TopUpActivity.startActivityForDismiss(mContext);
                }
            });
            buzuDialog.show();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showChapterDetail(final ChapterOptionEntity.ResultBean chapterData) {
        // The popup and the confirm dialog are built anew for each offer and each confirm, so a
        // purchase buys the count and chapter data of its own confirm.
            buyPopupWindow = new PayPopupWindow(this, mContext, new PayPopupWindow.OnConfirmListener() {
                @Override
                public void onConfirm(final int chapterNum,int price) {
                    dashangDialog = new DashangDialog(mContext, new BaseDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            buyPresenter.buyChapters(bookId,CommonDataUtils.getUserId(mContext),chapterNum,chapterData.getFreecount());
                        }
                    });
                    dashangDialog.setExtraContent("确认支付",price);
                    dashangDialog.show();
                }
            });
        buyPopupWindow.setData(chapterData);
        // mainTitleLeft only lends its window to the popup, which is placed at the bottom centre
        // of the screen with no offset.
        buyPopupWindow.showAtLocation(mainTitleLeft, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onBuySuccess() {

    }

    /**
     * Reloads the details so recommendBooks is rebuilt with the server's is_buy. A later tap on
     * btnBuy then hits the repeat-buy toast instead of asking for options again.
     */
    @Override
    public void onBuySuccess(int freeNum,int buyNum) {
        mPresenter.getBookDetail(bookId, CommonDataUtils.getUserId(mContext));
    }

    @Override
    public void showShareImageUrl(ShareInfoEntity.ResultBean shareInfo){
        // Kept in a field so the share button can use it even when no recommendBooks exists yet to
        // hold it.
        imageShareUrl = shareInfo.getImg();
        if(recommendBooks!=null)
            recommendBooks.shareImage = imageShareUrl;
    }

    /**
     * Only taps on a row's comment-count view do anything. A user who is not logged in gets the
     * login prompt, and a logged-in user opens that review's details. position indexes the
     * adapter's data, which holds at most the 3 rows kept by showHotReview.
     */
    @Override
    public void onItemClick(View view, int position, Object data) {
        //最热评论的RecyclerView的Item监听
        switch (view.getId()) {
            case R.id.tvCommentsNum:
                if (!LoginUtil.isLogin(mContext)) {
                    showLoginInfo();
                    break;
                }
                CommentDetailsActivity.startActivity(this, mHotReviewAdapter.getData(position).getReviewid(), true);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the reader with the current snapshot. It does nothing until a detail load has produced
     * a non-empty _id.
     */
    private void onClickStartReading() {
        if (recommendBooks != null && !NullUtil.isStringEmpty(recommendBooks._id)) {
            LueReadActivity.startActivity(this, recommendBooks);
        }
    }

    /**
     * Takes the author from the label text, which showBookDetail fills with the author prefix, and
     * strips every space before opening the search screen.
     */
    private void searchByAuthor() {
        String author = tvBookListAuthor.getText().toString().replaceAll(" ", "");
        SearchByAuthorActivity.startActivity(this, author);
    }

    /**
     * Each call flips between 20 and 4 max lines. Because the flag starts true, the first tap
     * expands the intro.
     */
    public void collapseLongIntro() {
        if (collapseLongIntro) {
            tvlongIntro.setMaxLines(20);
            collapseLongIntro = false;
        } else {
            tvlongIntro.setMaxLines(4);
            collapseLongIntro = true;
        }
    }

    /**
     * Undoes the EventBus registration from initDatas and detaches both presenters, so answers
     * that arrive after this no longer reach the destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        buyPresenter.detachView();
    }

    /**
     * One handler for all fourteen click ids wired by the binder. The branches that open another
     * screen for a book first require a loaded recommendBooks with a non-empty _id, and the
     * account actions also require login.
     */
    @OnClick({R.id.main_title_left, R.id.main_title_right, R.id.tvBookListAuthor, R.id.btnJoinCollection, R.id.tvlongIntro, R.id.tvMoreReview,R.id.btnBuy,R.id.monthly_ticket_ll,R.id.flower_ll,R.id.reward_ll,R.id.directory_section_rl,R.id.tv_comment,R.id.tv_feed_back,R.id.ib_send_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_left:
                finish();
                break;
            case R.id.main_title_right:
                // The share popup is created once and reused. Its content is refreshed on each tap
                // only after book has loaded; before that, it opens with whatever content it had.
                if (sharePopupWindow == null)
                    sharePopupWindow = new SharePopupWindow(this);
                // Falls back to the book cover when no share image has arrived or the image is
                // empty.
                if(book!= null) sharePopupWindow.setShareContent(book.getArticlename(), book.getIntro(), NullUtil.isStringEmpty(imageShareUrl)?book.getCover():imageShareUrl, book.getUrl());
                sharePopupWindow.showAtLocation(mainTitleLeft, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tvBookListAuthor:
                searchByAuthor();
                break;
            // This button opens the reader through onClickStartReading rather than changing the
            // bookcase.
            case R.id.btnJoinCollection:
                onClickStartReading();
                break;
            case R.id.tvlongIntro:
                collapseLongIntro();
                break;
            case R.id.tvMoreReview:
                if (recommendBooks != null) {
                    MoreCommentsActivity.startActivity(this, recommendBooks._id);
                }
                break;
            // Requires login and loaded details. An already bought book only gets a toast.
            // Otherwise the buy presenter is asked for chapter options, and showChapterDetail is
            // the view method that opens the pay popup for them.
            case R.id.btnBuy:
                if(LoginUtil.isLogin(mContext)){
                    if(recommendBooks!= null && !NullUtil.isStringEmpty(recommendBooks._id)){
                        if(recommendBooks.isBuyed){
                            ToastUtils.showToast(getString(R.string.repeat_buy));
                        }else {
                            buyPresenter.getChapterOptions(bookId, CommonDataUtils.getUserId(mContext));
                        }
                    }
                }else{
                    showLoginInfo();
                }
                break;
            case R.id.monthly_ticket_ll:
                if(LoginUtil.isLogin(mContext)){
                    if(recommendBooks != null && !NullUtil.isStringEmpty(recommendBooks._id)){
                        VoteActivity.startActivity(this,"vipvote",recommendBooks._id,recommendBooks.title);
                    }
                }else{
                    showLoginInfo();
                }
                break;
            case R.id.flower_ll:
                if(LoginUtil.isLogin(mContext)){
                    if(recommendBooks != null && !NullUtil.isStringEmpty(recommendBooks._id)){
                        VoteActivity.startActivity(this,"flower",recommendBooks._id,recommendBooks.title);
                    }
                }else{
                    showLoginInfo();
                }
                break;
            case R.id.reward_ll:
                if(LoginUtil.isLogin(mContext)){
                    if(recommendBooks != null && !NullUtil.isStringEmpty(recommendBooks._id)){
                        RewardActivity.startActivity(this,recommendBooks._id,recommendBooks.title,0);
                    }
                }else{
                    showLoginInfo();
                }
                break;
            case R.id.directory_section_rl:
                if(recommendBooks != null && !NullUtil.isStringEmpty(recommendBooks._id)) {
                    ChaptersActivity.startActivity(this, recommendBooks._id, recommendBooks);
                }
                break;
            // The comment dialog is created on the first tap with the presenter and the current
            // bookId, then reused. A bookId of 0 opens nothing.
            case R.id.tv_comment:
                if(LoginUtil.isLogin(mContext)){
                   if(bookId != 0){
                       if(commentDialog == null){
                           commentDialog  = new CommentDialog(mContext, mPresenter, bookId);
                       }
                       commentDialog.show();
                   }
                }else{
                    showLoginInfo();
                }
                break;
            case R.id.tv_feed_back:
                if(LoginUtil.isLogin(mContext)){
                    FeedbackActivity.startActivity(mContext);
                }else{
                    showLoginInfo();
                }
                break;
            // Empty input only shows a toast and returns, leaving the box open with its text.
            // Otherwise the reply is sent, the field is cleared and the box is hidden with its
            // keyboard.
            case R.id.ib_send_comment:
                if(NullUtil.isTextEmpty(et_comment)){
                    T.showShort(mContext,"请输入评论内容");
                    return;
                }
                mPresenter.addReply(CommonDataUtils.getUserId(mContext),selectedCommentId,et_comment.getText().toString());
                et_comment.setText("");
                hideComment();
                break;
        }
    }

    /**
     * While the inline reply box is visible, the first back press only hides it. The next one
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if(layout_comment.getVisibility() == View.VISIBLE){
            hideComment();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Any touch on the scroll view hides the reply box. Returning false lets the scroll view still
     * handle the touch, so scrolling keeps working.
     */
    private View.OnTouchListener commentBoxTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //点击空白处，自动关闭评论框
            hideComment();
            return false;
        }
    };

    /**
     * ButterKnife.bind runs after super.onCreate has set up the activity, so the views are looked
     * up in its content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shows the box, focuses the field, then opens the keyboard on it. hideComment undoes these in
     * reverse: focus first, then visibility, then keyboard.
     */
    private void showComment(){
        layout_comment.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        UiUtils.showSoftKeyboard(et_comment,mContext);
    }

    private void hideComment(){
        et_comment.clearFocus();
        layout_comment.setVisibility(View.GONE);
        UiUtils.hideSoftKeyboard(et_comment,mContext);
    }

    /**
     * Marks the snapshot as collected only for request code 99 with RESULT_OK. recommendBooks must
     * already exist by then, because it is dereferenced without a check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            recommendBooks.isCollected = true ;
        }
    }
}
