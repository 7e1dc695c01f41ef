/*
 * Connects the views of the book detail screen to the fields of LueBookDetailActivity and sends
 * their taps to its single onViewClicked handler. bind looks up each view by resource id in the
 * given source, casts it to the field's type and stores it on the target. Fourteen views also get
 * a click listener, and five of those have no field. unbind only clears the thirty-one view
 * fields, so it assumes bind already ran on the same target, and the listeners stay attached to
 * the views.
 */
package com.lanvitra.readerEx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

/**
 * Generic in T, so one binder serves LueBookDetailActivity and any subclass of it. It writes the
 * activity's package-visible fields directly, which is why it sits in the same package.
 */
public class LueBookDetailActivity$$ViewBinder<T extends LueBookDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object that holds the views, and finder searches it. Every lookup is required.
   * If the layout lacks any of these ids, or has a view of the wrong class, the bind stops with an
   * error whose message names the field or method from the description string. Fields assigned
   * before that point stay set on the target.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup
    // and before view is reassigned, so each find/cast/listen group must stay together and in this
    // order.
    View view;
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // DebouncingOnClickListener shares its enabled state across all of these listeners. After one
    // click it drops further clicks until the main thread runs the pending reset, so a fast double
    // tap reaches onViewClicked once. The handler then tells the views apart by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only, with no listener, so taps on the title text are never routed to the activity.
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    view = finder.findRequiredView(source, R.id.main_title_right, "field 'mainTitleRight' and method 'onViewClicked'");
    target.mainTitleRight = finder.castView(view, R.id.main_title_right, "field 'mainTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBookCover, "field 'ivBookCover'");
    target.ivBookCover = finder.castView(view, R.id.ivBookCover, "field 'ivBookCover'");
    view = finder.findRequiredView(source, R.id.tvBookListTitle, "field 'tvBookListTitle'");
    target.tvBookListTitle = finder.castView(view, R.id.tvBookListTitle, "field 'tvBookListTitle'");
    view = finder.findRequiredView(source, R.id.rating, "field 'rating'");
    target.rating = finder.castView(view, R.id.rating, "field 'rating'");
    view = finder.findRequiredView(source, R.id.rating_text, "field 'ratingText'");
    target.ratingText = finder.castView(view, R.id.rating_text, "field 'ratingText'");
    view = finder.findRequiredView(source, R.id.tv_pingfen_people, "field 'tv_pingfen_people'");
    target.tv_pingfen_people = finder.castView(view, R.id.tv_pingfen_people, "field 'tv_pingfen_people'");
    // The author label is both a field and a click source. The activity reads its text back later
    // when it searches by author.
    view = finder.findRequiredView(source, R.id.tvBookListAuthor, "field 'tvBookListAuthor' and method 'onViewClicked'");
    target.tvBookListAuthor = finder.castView(view, R.id.tvBookListAuthor, "field 'tvBookListAuthor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCatgory, "field 'tvCatgory'");
    target.tvCatgory = finder.castView(view, R.id.tvCatgory, "field 'tvCatgory'");
    view = finder.findRequiredView(source, R.id.tvWordCount, "field 'tvWordCount'");
    target.tvWordCount = finder.castView(view, R.id.tvWordCount, "field 'tvWordCount'");
    view = finder.findRequiredView(source, R.id.tvSource, "field 'tvSource'");
    target.tvSource = finder.castView(view, R.id.tvSource, "field 'tvSource'");
    // btnJoinCollection and btnBuy feed the same onViewClicked. The switch there, not this
    // binding, decides what each button does.
    view = finder.findRequiredView(source, R.id.btnJoinCollection, "field 'btnJoinCollection' and method 'onViewClicked'");
    target.btnJoinCollection = finder.castView(view, R.id.btnJoinCollection, "field 'btnJoinCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = finder.castView(view, R.id.btnBuy, "field 'btnBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLatelyFollower, "field 'tvLatelyFollower'");
    target.tvLatelyFollower = finder.castView(view, R.id.tvLatelyFollower, "field 'tvLatelyFollower'");
    view = finder.findRequiredView(source, R.id.tvRetentionRatio, "field 'tvRetentionRatio'");
    target.tvRetentionRatio = finder.castView(view, R.id.tvRetentionRatio, "field 'tvRetentionRatio'");
    view = finder.findRequiredView(source, R.id.tvSerializeWordCount, "field 'tvSerializeWordCount'");
    target.tvSerializeWordCount = finder.castView(view, R.id.tvSerializeWordCount, "field 'tvSerializeWordCount'");
    view = finder.findRequiredView(source, R.id.tvlongIntro, "field 'tvlongIntro' and method 'onViewClicked'");
    target.tvlongIntro = finder.castView(view, R.id.tvlongIntro, "field 'tvlongIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.directory_section, "field 'directorySection'");
    target.directorySection = finder.castView(view, R.id.directory_section, "field 'directorySection'");
    view = finder.findRequiredView(source, R.id.tag_group, "field 'tagGroup'");
    target.tagGroup = finder.castView(view, R.id.tag_group, "field 'tagGroup'");
    view = finder.findRequiredView(source, R.id.tvBookComments, "field 'tvBookComments'");
    target.tvBookComments = finder.castView(view, R.id.tvBookComments, "field 'tvBookComments'");
    view = finder.findRequiredView(source, R.id.tvMoreReview, "field 'tvMoreReview' and method 'onViewClicked'");
    target.tvMoreReview = finder.castView(view, R.id.tvMoreReview, "field 'tvMoreReview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feed_back, "field 'tv_feed_back' and method 'onViewClicked'");
    target.tv_feed_back = finder.castView(view, R.id.tv_feed_back, "field 'tv_feed_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvHotReview, "field 'rvHotReview'");
    target.rvHotReview = finder.castView(view, R.id.rvHotReview, "field 'rvHotReview'");
    // castView checks the view against the field's declared type, here the custom wrap-content
    // pager. A plain ViewPager in the layout would fail the bind at this point.
    view = finder.findRequiredView(source, R.id.vp_recommend, "field 'vp_recommend'");
    target.vp_recommend = finder.castView(view, R.id.vp_recommend, "field 'vp_recommend'");
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");
    target.layout_comment = finder.castView(view, R.id.layout_comment, "field 'layout_comment'");
    // Field only. The activity reads the reply text from it when ib_send_comment is tapped.
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
    view = finder.findRequiredView(source, R.id.ib_send_comment, "field 'ib_send_comment' and method 'onViewClicked'");
    target.ib_send_comment = finder.castView(view, R.id.ib_send_comment, "field 'ib_send_comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_doukan, "field 'll_doukan'");
    target.ll_doukan = finder.castView(view, R.id.ll_doukan, "field 'll_doukan'");
    view = finder.findRequiredView(source, R.id.rg_doukan, "field 'rg_doukan'");
    target.rg_doukan = finder.castView(view, R.id.rg_doukan, "field 'rg_doukan'");
    // From here on, the views get a listener but no field. The activity sees them only as the View
    // passed to onViewClicked, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.directory_section_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.monthly_ticket_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flower_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reward_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the target's references to the view tree by nulling every bound field. The listeners set
   * in bind are not removed, so a tap that still arrives calls onViewClicked on the target. Any
   * code that reads these fields after unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.mainTitleRight = null;
    target.ivBookCover = null;
    target.tvBookListTitle = null;
    target.rating = null;
    target.ratingText = null;
    target.tv_pingfen_people = null;
    target.tvBookListAuthor = null;
    target.tvCatgory = null;
    target.tvWordCount = null;
    target.tvSource = null;
    target.btnJoinCollection = null;
    target.btnBuy = null;
    target.tvLatelyFollower = null;
    target.tvRetentionRatio = null;
    target.tvSerializeWordCount = null;
    target.tvlongIntro = null;
    target.directorySection = null;
    target.tagGroup = null;
    target.tvBookComments = null;
    target.tvMoreReview = null;
    target.tv_feed_back = null;
    target.rvHotReview = null;
    target.vp_recommend = null;
    target.layout_comment = null;
    target.et_comment = null;
    target.ib_send_comment = null;
    target.scrollView = null;
    target.ll_doukan = null;
    target.rg_doukan = null;
  }
}
