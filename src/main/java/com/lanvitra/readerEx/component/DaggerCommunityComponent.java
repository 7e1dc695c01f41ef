package com.lanvitra.readerEx.component;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.BaseRVFragment;
import com.lanvitra.readerEx.base.BaseRVFragment_MembersInjector;
import com.lanvitra.readerEx.bean.BookHelpList;
import com.lanvitra.readerEx.bean.BookReviewList;
import com.lanvitra.readerEx.bean.DiscussionList;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.ui.activity.BookDiscussionDetailActivity;
import com.lanvitra.readerEx.ui.activity.BookDiscussionDetailActivity_MembersInjector;
import com.lanvitra.readerEx.ui.activity.BookHelpDetailActivity;
import com.lanvitra.readerEx.ui.activity.BookHelpDetailActivity_MembersInjector;
import com.lanvitra.readerEx.ui.activity.BookReviewDetailActivity;
import com.lanvitra.readerEx.ui.activity.BookReviewDetailActivity_MembersInjector;
import com.lanvitra.readerEx.ui.chapters.ChaptersPresenter;
import com.lanvitra.readerEx.ui.chapters.ChaptersPresenter_Factory;
import com.lanvitra.readerEx.ui.fragment.BookDiscussionFragment;
import com.lanvitra.readerEx.ui.fragment.BookHelpFragment;
import com.lanvitra.readerEx.ui.fragment.BookIndexFragment;
import com.lanvitra.readerEx.ui.fragment.BookReviewFragment;
import com.lanvitra.readerEx.ui.fragment.GirlBookDiscussionFragment;
import com.lanvitra.readerEx.ui.presenter.BookDiscussionDetailPresenter;
import com.lanvitra.readerEx.ui.presenter.BookDiscussionDetailPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.BookDiscussionPresenter;
import com.lanvitra.readerEx.ui.presenter.BookDiscussionPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.BookHelpDetailPresenter;
import com.lanvitra.readerEx.ui.presenter.BookHelpDetailPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.BookHelpPresenter;
import com.lanvitra.readerEx.ui.presenter.BookHelpPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.BookReviewDetailPresenter;
import com.lanvitra.readerEx.ui.presenter.BookReviewDetailPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.BookReviewPresenter;
import com.lanvitra.readerEx.ui.presenter.BookReviewPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.GirlBookDiscussionPresenter;
import com.lanvitra.readerEx.ui.presenter.GirlBookDiscussionPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implementation of CommunityComponent. Every provider and injector is built once in initialize,
 * and inject calls only reuse them. No provider is scoped, so each injection gets a new presenter.
 */
public final class DaggerCommunityComponent implements CommunityComponent {
  private Provider<BookApi> getReaderApiProvider;

  private Provider<BookDiscussionPresenter> bookDiscussionPresenterProvider;

  private MembersInjector<BaseRVFragment<BookDiscussionPresenter, DiscussionList.PostsBean>>
      baseRVFragmentMembersInjector;

  private MembersInjector<BookDiscussionFragment> bookDiscussionFragmentMembersInjector;

  private Provider<BookDiscussionDetailPresenter> bookDiscussionDetailPresenterProvider;

  private MembersInjector<BookDiscussionDetailActivity> bookDiscussionDetailActivityMembersInjector;

  private Provider<BookReviewPresenter> bookReviewPresenterProvider;

  private MembersInjector<BaseRVFragment<BookReviewPresenter, BookReviewList.ReviewsBean>>
      baseRVFragmentMembersInjector1;

  private MembersInjector<BookReviewFragment> bookReviewFragmentMembersInjector;

  private Provider<ChaptersPresenter> chaptersPresenterProvider;

  private MembersInjector<BaseRVFragment<ChaptersPresenter, ChaptersEntity.ResultBeanX.ResultBean>>
      baseRVFragmentMembersInjector2;

  private MembersInjector<BookIndexFragment> bookIndexFragmentMembersInjector;

  private Provider<BookReviewDetailPresenter> bookReviewDetailPresenterProvider;

  private MembersInjector<BookReviewDetailActivity> bookReviewDetailActivityMembersInjector;

  private Provider<BookHelpPresenter> bookHelpPresenterProvider;

  private MembersInjector<BaseRVFragment<BookHelpPresenter, BookHelpList.HelpsBean>>
      baseRVFragmentMembersInjector3;

  private MembersInjector<BookHelpFragment> bookHelpFragmentMembersInjector;

  private Provider<BookHelpDetailPresenter> bookHelpDetailPresenterProvider;

  private MembersInjector<BookHelpDetailActivity> bookHelpDetailActivityMembersInjector;

  private Provider<GirlBookDiscussionPresenter> girlBookDiscussionPresenterProvider;

  private MembersInjector<BaseRVFragment<GirlBookDiscussionPresenter, DiscussionList.PostsBean>>
      baseRVFragmentMembersInjector4;

  private MembersInjector<GirlBookDiscussionFragment> girlBookDiscussionFragmentMembersInjector;

  private DaggerCommunityComponent(Builder builder) {
    // Java assertions are off unless enabled, so the null check that actually runs is the one in
    // build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies the builder's appComponent when initialize runs and asks it for BookApi on every
    // get(). A null result throws because the component method is not marked @Nullable.
    this.getReaderApiProvider =
        new Factory<BookApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookApi get() {
            BookApi provided = appComponent.getReaderApi();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Order matters: each provider is assigned before the injector that takes it, otherwise that
    // injector would be built with a null provider.
    this.bookDiscussionPresenterProvider =
        BookDiscussionPresenter_Factory.create(
            MembersInjectors.<BookDiscussionPresenter>noOp(), getReaderApiProvider);

    // Fills the presenter field declared in BaseRVFragment; the noOp supertype injector means its
    // superclass has nothing to inject.
    this.baseRVFragmentMembersInjector =
        BaseRVFragment_MembersInjector.create(
            MembersInjectors.<BaseRVFragment>noOp(), bookDiscussionPresenterProvider);

    // The fragment has no @Inject members of its own, so injection delegates to the base-class
    // injector.
    this.bookDiscussionFragmentMembersInjector =
        MembersInjectors.<BookDiscussionFragment>delegatingTo(baseRVFragmentMembersInjector);

    this.bookDiscussionDetailPresenterProvider =
        BookDiscussionDetailPresenter_Factory.create(
            MembersInjectors.<BookDiscussionDetailPresenter>noOp(), getReaderApiProvider);

    // Activities get their own generated injector, which sets the detail presenter field directly.
    this.bookDiscussionDetailActivityMembersInjector =
        BookDiscussionDetailActivity_MembersInjector.create(
            MembersInjectors.<BookDiscussionDetailActivity>noOp(),
            bookDiscussionDetailPresenterProvider);

    this.bookReviewPresenterProvider =
        BookReviewPresenter_Factory.create(
            MembersInjectors.<BookReviewPresenter>noOp(), getReaderApiProvider);

    // Each pairing of presenter and item type needs a separate base injector, hence the numbered
    // suffixes. The same post type with a different presenter still gets its own injector.
    this.baseRVFragmentMembersInjector1 =
        BaseRVFragment_MembersInjector.create(
            MembersInjectors.<BaseRVFragment>noOp(), bookReviewPresenterProvider);

    this.bookReviewFragmentMembersInjector =
        MembersInjectors.<BookReviewFragment>delegatingTo(baseRVFragmentMembersInjector1);

    // The index fragment reuses the chapters presenter with the shared BookApi provider.
    this.chaptersPresenterProvider =
        ChaptersPresenter_Factory.create(
            MembersInjectors.<ChaptersPresenter>noOp(), getReaderApiProvider);

    this.baseRVFragmentMembersInjector2 =
        BaseRVFragment_MembersInjector.create(
            MembersInjectors.<BaseRVFragment>noOp(), chaptersPresenterProvider);

    this.bookIndexFragmentMembersInjector =
        MembersInjectors.<BookIndexFragment>delegatingTo(baseRVFragmentMembersInjector2);

    this.bookReviewDetailPresenterProvider =
        BookReviewDetailPresenter_Factory.create(
            MembersInjectors.<BookReviewDetailPresenter>noOp(), getReaderApiProvider);

    this.bookReviewDetailActivityMembersInjector =
        BookReviewDetailActivity_MembersInjector.create(
            MembersInjectors.<BookReviewDetailActivity>noOp(),
            bookReviewDetailPresenterProvider);

    this.bookHelpPresenterProvider =
        BookHelpPresenter_Factory.create(
            MembersInjectors.<BookHelpPresenter>noOp(), getReaderApiProvider);

    this.baseRVFragmentMembersInjector3 =
        BaseRVFragment_MembersInjector.create(
            MembersInjectors.<BaseRVFragment>noOp(), bookHelpPresenterProvider);

    this.bookHelpFragmentMembersInjector =
        MembersInjectors.<BookHelpFragment>delegatingTo(baseRVFragmentMembersInjector3);

    this.bookHelpDetailPresenterProvider =
        BookHelpDetailPresenter_Factory.create(
            MembersInjectors.<BookHelpDetailPresenter>noOp(), getReaderApiProvider);

    this.bookHelpDetailActivityMembersInjector =
        BookHelpDetailActivity_MembersInjector.create(
            MembersInjectors.<BookHelpDetailActivity>noOp(), bookHelpDetailPresenterProvider);

    this.girlBookDiscussionPresenterProvider =
        GirlBookDiscussionPresenter_Factory.create(
            MembersInjectors.<GirlBookDiscussionPresenter>noOp(), getReaderApiProvider);

    this.baseRVFragmentMembersInjector4 =
        BaseRVFragment_MembersInjector.create(
            MembersInjectors.<BaseRVFragment>noOp(), girlBookDiscussionPresenterProvider);

    this.girlBookDiscussionFragmentMembersInjector =
        MembersInjectors.<GirlBookDiscussionFragment>delegatingTo(baseRVFragmentMembersInjector4);
  }

  /**
   * Injects into the given instance and returns that same object, so the call can be chained.
   */
  @Override
  public BookDiscussionFragment inject(BookDiscussionFragment fragment) {
    bookDiscussionFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public BookDiscussionDetailActivity inject(BookDiscussionDetailActivity activity) {
    bookDiscussionDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BookReviewFragment inject(BookReviewFragment fragment) {
    bookReviewFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public BookIndexFragment inject(BookIndexFragment fragment) {
    bookIndexFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public BookReviewDetailActivity inject(BookReviewDetailActivity activity) {
    bookReviewDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BookHelpFragment inject(BookHelpFragment fragment) {
    bookHelpFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public BookHelpDetailActivity inject(BookHelpDetailActivity activity) {
    bookHelpDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public GirlBookDiscussionFragment inject(GirlBookDiscussionFragment fragment) {
    girlBookDiscussionFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails before any provider is built when appComponent was never supplied.
     */
    public CommunityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerCommunityComponent(this);
    }

    /**
     * Null is rejected here at once, so the check in build() only catches a call that was skipped.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
