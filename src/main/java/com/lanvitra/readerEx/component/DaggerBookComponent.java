/*
 * Wires presenters for the app's screens and hands them to those screens on request. A Builder
 * takes an AppComponent, and the constructor builds one provider per presenter plus one members
 * injector per screen or popup type. Each inject method then writes the matching presenters into
 * its target. Every presenter provider starts from getReaderApiProvider, which reads the BookApi
 * from the AppComponent; the two reading presenters also get a Context provider. The wiring is
 * split between initialize and initialize1, which must run in that order because the second reads
 * providers the first stored, and providers for presenters whose types this class never names live
 * on per-package proxy objects rather than in fields here.
 */
package com.lanvitra.readerEx.component;

import android.content.Context;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.ui.activity.LueBookDetailActivity;
import com.lanvitra.readerEx.ui.activity.LueBookDetailActivity_MembersInjector;
import com.lanvitra.readerEx.ui.activity.LueReadActivity;
import com.lanvitra.readerEx.ui.activity.LueReadActivity_MembersInjector;
import com.lanvitra.readerEx.ui.activity.NewBookActivity;
import com.lanvitra.readerEx.ui.activity.NewBookActivity_MembersInjector;
import com.lanvitra.readerEx.ui.activity.SearchActivity2;
import com.lanvitra.readerEx.ui.activity.SearchActivity2_MembersInjector;
import com.lanvitra.readerEx.ui.activity.SearchByAuthorActivity;
import com.lanvitra.readerEx.ui.activity.SearchByAuthorActivity_MembersInjector;
import com.lanvitra.readerEx.ui.activity.SplashActivity;
import com.lanvitra.readerEx.ui.activity.SplashActivity_MembersInjector;
import com.lanvitra.readerEx.ui.activity.TopicDetailActivity;
import com.lanvitra.readerEx.ui.activity.TopicDetailActivity_MembersInjector;
import com.lanvitra.readerEx.ui.actlog.GeneralRecordFragment;
import com.lanvitra.readerEx.ui.actlog.GeneralRecordFragment_MembersInjector;
import com.lanvitra.readerEx.ui.chapters.ChaptersActivity;
import com.lanvitra.readerEx.ui.chapters.ChaptersActivity_MembersInjector;
import com.lanvitra.readerEx.ui.chapters.ChaptersPresenter;
import com.lanvitra.readerEx.ui.chapters.ChaptersPresenter_Factory;
import com.lanvitra.readerEx.ui.classification.ClassificationActivity;
import com.lanvitra.readerEx.ui.classification.ClassificationActivity2;
import com.lanvitra.readerEx.ui.classification.ClassificationActivity2_MembersInjector;
import com.lanvitra.readerEx.ui.classification.ClassificationActivity_MembersInjector;
import com.lanvitra.readerEx.ui.classification.ClassificationPresenter_Factory;
import com.lanvitra.readerEx.ui.comments.MoreCommentsActivity;
import com.lanvitra.readerEx.ui.comments.MoreCommentsActivity_MembersInjector;
import com.lanvitra.readerEx.ui.comments.MoreCommentsPresenter_Factory;
import com.lanvitra.readerEx.ui.comments.details.CommentDetailsActivity;
import com.lanvitra.readerEx.ui.comments.details.CommentDetailsActivity_MembersInjector;
import com.lanvitra.readerEx.ui.comments.details.CommentsDetailsPresenter_Factory;
import com.lanvitra.readerEx.ui.fragment.BookCityFragment;
import com.lanvitra.readerEx.ui.fragment.BookCityFragment_MembersInjector;
import com.lanvitra.readerEx.ui.fragment.MyFragment;
import com.lanvitra.readerEx.ui.fragment.MyFragment_MembersInjector;
import com.lanvitra.readerEx.ui.fragment.SearchFragment;
import com.lanvitra.readerEx.ui.fragment.SearchFragment_MembersInjector;
import com.lanvitra.readerEx.ui.generalrecord.GeneralRecordActivity;
import com.lanvitra.readerEx.ui.generalrecord.GeneralRecordActivity_MembersInjector;
import com.lanvitra.readerEx.ui.generalrecord.GeneralRecordPresenter;
import com.lanvitra.readerEx.ui.generalrecord.GeneralRecordPresenter_Factory;
import com.lanvitra.readerEx.ui.guide.GuidePresenter;
import com.lanvitra.readerEx.ui.guide.GuidePresenter_Factory;
import com.lanvitra.readerEx.ui.interactive.reward.RewardActivity;
import com.lanvitra.readerEx.ui.interactive.reward.RewardActivity_MembersInjector;
import com.lanvitra.readerEx.ui.interactive.reward.RewardPresenter_Factory;
import com.lanvitra.readerEx.ui.interactive.vote.VoteActivity;
import com.lanvitra.readerEx.ui.interactive.vote.VoteActivity_MembersInjector;
import com.lanvitra.readerEx.ui.interactive.vote.VotePresenter_Factory;
import com.lanvitra.readerEx.ui.login.login.LoginActivity;
import com.lanvitra.readerEx.ui.login.login.LoginActivity_MembersInjector;
import com.lanvitra.readerEx.ui.login.login.LoginPresenter;
import com.lanvitra.readerEx.ui.login.login.LoginPresenter_Factory;
import com.lanvitra.readerEx.ui.login.registered.RegisteredActivity;
import com.lanvitra.readerEx.ui.login.registered.RegisteredActivity_MembersInjector;
import com.lanvitra.readerEx.ui.login.registered.RegisteredPresenter_Factory;
import com.lanvitra.readerEx.ui.monthly.MonthlyActivity;
import com.lanvitra.readerEx.ui.monthly.MonthlyActivity_MembersInjector;
import com.lanvitra.readerEx.ui.monthly.MonthlyPresenter_Factory;
import com.lanvitra.readerEx.ui.monthly.detail.MonthlyDetailActivity;
import com.lanvitra.readerEx.ui.monthly.detail.MonthlyDetailActivity_MembersInjector;
import com.lanvitra.readerEx.ui.monthly.detail.MonthlyDetailsPresenter;
import com.lanvitra.readerEx.ui.monthly.detail.MonthlyDetailsPresenter_Factory;
import com.lanvitra.readerEx.ui.my.about.AboutActivity;
import com.lanvitra.readerEx.ui.my.about.AboutActivity_MembersInjector;
import com.lanvitra.readerEx.ui.my.about.UpdatePresenter_Factory;
import com.lanvitra.readerEx.ui.my.avatar.AvatarActivity;
import com.lanvitra.readerEx.ui.my.avatar.AvatarActivity_MembersInjector;
import com.lanvitra.readerEx.ui.my.avatar.AvatarPresenter_Factory;
import com.lanvitra.readerEx.ui.my.avatar.DaggerBookComponent_PackageProxy;
import com.lanvitra.readerEx.ui.my.comments.MyCommentsActivity;
import com.lanvitra.readerEx.ui.my.comments.MyCommentsActivity_MembersInjector;
import com.lanvitra.readerEx.ui.my.comments.MyCommentsPresenter_Factory;
import com.lanvitra.readerEx.ui.my.feedback.FeedbackActivity;
import com.lanvitra.readerEx.ui.my.feedback.FeedbackActivity_MembersInjector;
import com.lanvitra.readerEx.ui.my.feedback.FeedbackPresenter;
import com.lanvitra.readerEx.ui.my.feedback.FeedbackPresenter_Factory;
import com.lanvitra.readerEx.ui.my.message.MessageActivity;
import com.lanvitra.readerEx.ui.my.message.MessageActivity_MembersInjector;
import com.lanvitra.readerEx.ui.my.message.MessagePresenter_Factory;
import com.lanvitra.readerEx.ui.my.nickname.NicknameActivity;
import com.lanvitra.readerEx.ui.my.nickname.NicknameActivity_MembersInjector;
import com.lanvitra.readerEx.ui.my.nickname.NicknamePresenter_Factory;
import com.lanvitra.readerEx.ui.my.password.PasswordActivity;
import com.lanvitra.readerEx.ui.my.password.PasswordActivity_MembersInjector;
import com.lanvitra.readerEx.ui.my.password.PasswordPresenter_Factory;
import com.lanvitra.readerEx.ui.my.sex.SexActivity;
import com.lanvitra.readerEx.ui.my.sex.SexActivity_MembersInjector;
import com.lanvitra.readerEx.ui.my.sex.SexPresenter_Factory;
import com.lanvitra.readerEx.ui.pop.BuyChapterPopupWindow;
import com.lanvitra.readerEx.ui.pop.BuyChapterPopupWindow_MembersInjector;
import com.lanvitra.readerEx.ui.presenter.BookCityPresenter;
import com.lanvitra.readerEx.ui.presenter.BookCityPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.BuyPresenter;
import com.lanvitra.readerEx.ui.presenter.BuyPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.LueBookReadPresenter;
import com.lanvitra.readerEx.ui.presenter.LueBookReadPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.LueRecommendPresenter;
import com.lanvitra.readerEx.ui.presenter.LueRecommendPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.NewBookPresenter;
import com.lanvitra.readerEx.ui.presenter.NewBookPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.SearchByAuthorPresenter;
import com.lanvitra.readerEx.ui.presenter.SearchByAuthorPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.SearchHotPresenter;
import com.lanvitra.readerEx.ui.presenter.SearchHotPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.SigninPresenter;
import com.lanvitra.readerEx.ui.presenter.SigninPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.TopicPresenter;
import com.lanvitra.readerEx.ui.presenter.TopicPresenter_Factory;
import com.lanvitra.readerEx.ui.record.TopUpRecordActivity;
import com.lanvitra.readerEx.ui.record.TopUpRecordActivity_MembersInjector;
import com.lanvitra.readerEx.ui.record.TopUpRecordPresenter_Factory;
import com.lanvitra.readerEx.ui.topup.PayPresenter;
import com.lanvitra.readerEx.ui.topup.PayPresenter_Factory;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.lanvitra.readerEx.ui.topup.TopUpActivity_MembersInjector;
import com.lanvitra.readerEx.ui.topup.TopUpPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements BookComponent's inject methods. Every field is assigned only from initialize or
 * initialize1, both private and called once from the constructor, so a component is fully wired by
 * the time build returns it and nothing is reassigned afterwards.
 */
public final class DaggerBookComponent implements BookComponent {
  /**
   * Read only inside initialize1 to build chaptersActivityMembersInjector; no inject method uses
   * it directly.
   */
  private Provider<ChaptersPresenter> chaptersPresenterProvider;

  private MembersInjector<ChaptersActivity> chaptersActivityMembersInjector;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  /**
   * One provider feeds both the GeneralRecordActivity and GeneralRecordFragment injectors, so both
   * kinds of target get presenters built the same way from the same BookApi source.
   */
  private Provider<GeneralRecordPresenter> generalRecordPresenterProvider;

  private MembersInjector<GeneralRecordActivity> generalRecordActivityMembersInjector;

  /**
   * Injector for a fragment rather than an activity; it shares generalRecordPresenterProvider with
   * the activity injector above.
   */
  private MembersInjector<GeneralRecordFragment> generalRecordFragmentMembersInjector;

  private Provider<MonthlyDetailsPresenter> monthlyDetailsPresenterProvider;

  private MembersInjector<MonthlyDetailActivity> monthlyDetailActivityMembersInjector;

  private Provider<TopicPresenter> topicPresenterProvider;

  private MembersInjector<TopicDetailActivity> topicDetailActivityMembersInjector;

  /**
   * Built from the same buyPresenterProvider used by the book detail and read screens, so chapter
   * buying in the popup and on those screens draws on one recipe.
   */
  private MembersInjector<BuyChapterPopupWindow> buyChapterPopupWindowMembersInjector;

  private MembersInjector<ClassificationActivity2> classificationActivity2MembersInjector;

  /**
   * Holder object from the avatar package; initialize stores the avatar presenter provider on it,
   * and the presenter's own type is never named in this class. This proxy is imported by its
   * simple name, and the others share that simple name, so they are written fully qualified.
   */
  private final DaggerBookComponent_PackageProxy avatarProxy =
      new DaggerBookComponent_PackageProxy();

  /**
   * Same role as avatarProxy for the nickname presenter. Like every proxy here it is created by a
   * field initializer, which runs before the constructor body, so it already exists when
   * initialize writes into it.
   */
  private final com.lanvitra.readerEx.ui.my.nickname.DaggerBookComponent_PackageProxy nicknameProxy =
      new com.lanvitra.readerEx.ui.my.nickname.DaggerBookComponent_PackageProxy();

  private final com.lanvitra.readerEx.ui.login.registered.DaggerBookComponent_PackageProxy
      registeredProxy = new com.lanvitra.readerEx.ui.login.registered.DaggerBookComponent_PackageProxy();

  private final com.lanvitra.readerEx.ui.my.sex.DaggerBookComponent_PackageProxy sexProxy =
      new com.lanvitra.readerEx.ui.my.sex.DaggerBookComponent_PackageProxy();

  /**
   * Assigned at the very end of initialize and read by initialize1 when building the TopUpActivity
   * injector, next to the provider held on topUpProxy.
   */
  private Provider<PayPresenter> payPresenterProvider;

  /**
   * Its topUpPresenterProvider is set in initialize but consumed in initialize1, so this proxy
   * carries state across the split between the two methods.
   */
  private final com.lanvitra.readerEx.ui.topup.DaggerBookComponent_PackageProxy topUpProxy =
      new com.lanvitra.readerEx.ui.topup.DaggerBookComponent_PackageProxy();

  private MembersInjector<TopUpActivity> topUpActivityMembersInjector;

  private final com.lanvitra.readerEx.ui.interactive.vote.DaggerBookComponent_PackageProxy voteProxy =
      new com.lanvitra.readerEx.ui.interactive.vote.DaggerBookComponent_PackageProxy();

  private MembersInjector<VoteActivity> voteActivityMembersInjector;

  /**
   * Shared by three injectors: the book detail screen, MoreCommentsActivity and
   * CommentDetailsActivity. It must be assigned in initialize because the last two are built in
   * initialize1.
   */
  private Provider<LueBookDetailPresenter> lueBookDetailPresenterProvider;

  private MembersInjector<LueBookDetailActivity> lueBookDetailActivityMembersInjector;

  /**
   * Shared by LueBookDetailActivity, LueReadActivity and BuyChapterPopupWindow. No caching wrapper
   * is applied here, so sharing the provider shares how a buy presenter is made rather than a
   * single stored object.
   */
  private Provider<BuyPresenter> buyPresenterProvider;

  private final com.lanvitra.readerEx.ui.interactive.reward.DaggerBookComponent_PackageProxy
      rewardProxy = new com.lanvitra.readerEx.ui.interactive.reward.DaggerBookComponent_PackageProxy();

  private MembersInjector<RewardActivity> rewardActivityMembersInjector;

  private final com.lanvitra.readerEx.ui.monthly.DaggerBookComponent_PackageProxy monthlyProxy =
      new com.lanvitra.readerEx.ui.monthly.DaggerBookComponent_PackageProxy();

  private MembersInjector<MonthlyActivity> monthlyActivityMembersInjector;

  /**
   * Its classification presenter provider is passed to both the ClassificationActivity and
   * ClassificationActivity2 injectors.
   */
  private final com.lanvitra.readerEx.ui.classification.DaggerBookComponent_PackageProxy
      classificationProxy = new com.lanvitra.readerEx.ui.classification.DaggerBookComponent_PackageProxy();

  /**
   * Used by both the SearchFragment and SearchActivity2 injectors.
   */
  private Provider<SearchHotPresenter> searchHotPresenterProvider;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  private final com.lanvitra.readerEx.ui.record.DaggerBookComponent_PackageProxy recordProxy =
      new com.lanvitra.readerEx.ui.record.DaggerBookComponent_PackageProxy();

  private MembersInjector<TopUpRecordActivity> topUpRecordActivityMembersInjector;

  private final com.lanvitra.readerEx.ui.my.comments.DaggerBookComponent_PackageProxy
      myCommentsProxy = new com.lanvitra.readerEx.ui.my.comments.DaggerBookComponent_PackageProxy();

  private MembersInjector<MyCommentsActivity> myCommentsActivityMembersInjector;

  private final com.lanvitra.readerEx.ui.my.message.DaggerBookComponent_PackageProxy messageProxy =
      new com.lanvitra.readerEx.ui.my.message.DaggerBookComponent_PackageProxy();

  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private final com.lanvitra.readerEx.ui.my.password.DaggerBookComponent_PackageProxy passwordProxy =
      new com.lanvitra.readerEx.ui.my.password.DaggerBookComponent_PackageProxy();

  private MembersInjector<PasswordActivity> passwordActivityMembersInjector;

  private final com.lanvitra.readerEx.ui.comments.DaggerBookComponent_PackageProxy commentsProxy =
      new com.lanvitra.readerEx.ui.comments.DaggerBookComponent_PackageProxy();

  private MembersInjector<MoreCommentsActivity> moreCommentsActivityMembersInjector;

  private final com.lanvitra.readerEx.ui.comments.details.DaggerBookComponent_PackageProxy
      commentsDetailsProxy = new com.lanvitra.readerEx.ui.comments.details.DaggerBookComponent_PackageProxy();

  private MembersInjector<CommentDetailsActivity> commentDetailsActivityMembersInjector;

  private final com.lanvitra.readerEx.ui.my.about.DaggerBookComponent_PackageProxy aboutProxy =
      new com.lanvitra.readerEx.ui.my.about.DaggerBookComponent_PackageProxy();

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private Provider<BookCityPresenter> bookCityPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<BookCityFragment> bookCityFragmentMembersInjector;

  private Provider<NewBookPresenter> newBookPresenterProvider;

  private MembersInjector<NewBookActivity> newBookActivityMembersInjector;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private Provider<GuidePresenter> guidePresenterProvider;

  /**
   * Reused by two injectors, MyFragment and LoginActivity, so it is assigned before either of them
   * is built.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<SigninPresenter> signinPresenterProvider;

  private MembersInjector<SearchActivity2> searchActivity2MembersInjector;

  private MembersInjector<RegisteredActivity> registeredActivityMembersInjector;

  private Provider<SearchByAuthorPresenter> searchByAuthorPresenterProvider;

  private MembersInjector<SearchByAuthorActivity> searchByAuthorActivityMembersInjector;

  /**
   * Only the reading and recommendation presenters depend on this; every other presenter needs
   * only the BookApi provider.
   */
  private Provider<Context> getContextProvider;

  /**
   * Root dependency for every presenter provider in this class, which is why initialize assigns it
   * before anything else.
   */
  private Provider<BookApi> getReaderApiProvider;

  private Provider<LueBookReadPresenter> lueBookReadPresenterProvider;

  private Provider<LueRecommendPresenter> lueRecommendPresenterProvider;

  private MembersInjector<LueReadActivity> lueReadActivityMembersInjector;

  private MembersInjector<AvatarActivity> avatarActivityMembersInjector;

  private MembersInjector<NicknameActivity> nicknameActivityMembersInjector;

  private MembersInjector<SexActivity> sexActivityMembersInjector;

  private MembersInjector<ClassificationActivity> classificationActivityMembersInjector;

  /**
   * Only Builder.build calls this, and only after checking that appComponent is set. The assert
   * fires only when assertions are enabled; with them off, a null builder fails with a
   * NullPointerException at the first builder.appComponent read inside initialize.
   */
  private DaggerBookComponent(Builder builder) {
    assert builder != null;
    // initialize must run before initialize1. The latter reads getReaderApiProvider,
    // payPresenterProvider, buyPresenterProvider, lueBookDetailPresenterProvider and
    // topUpProxy.topUpPresenterProvider, all set by initialize. Swapping the two calls would hand
    // those create calls null instead of a provider.
    initialize(builder);
    initialize1(builder);
  }

  /**
   * The only way to obtain a Builder, since the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order inside matters as well: each provider is stored before any later create call reads it.
   * For example, getReaderApiProvider comes first, then the presenters built from it, then the
   * injectors that take those presenters.
   */
  private void initialize(final Builder builder) {
    // Captures builder.appComponent once, when this Factory is created, so setting a different
    // AppComponent on the Builder later does not reach this component. Each get call asks the
    // AppComponent again, and nothing here caches the result.
    this.getReaderApiProvider =
        new Factory<BookApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookApi get() {
            BookApi provided = appComponent.getReaderApi();
            // Turns a null BookApi from the AppComponent into an immediate NullPointerException at
            // the point of use, instead of letting a presenter be built around null.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op argument means the new presenter gets no field injection after its constructor
    // runs; its only dependency comes through the BookApi provider.
    this.searchByAuthorPresenterProvider =
        SearchByAuthorPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    // The first argument to each *_MembersInjector.create call stands for the target's superclass.
    // No-op means nothing above the target class is injected, only the presenter fields supplied
    // by the providers after it.
    this.searchByAuthorActivityMembersInjector =
        SearchByAuthorActivity_MembersInjector.create(
            MembersInjectors.noOp(), searchByAuthorPresenterProvider);

    this.bookCityPresenterProvider =
        BookCityPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.bookCityFragmentMembersInjector =
        BookCityFragment_MembersInjector.create(MembersInjectors.noOp(), bookCityPresenterProvider);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.signinPresenterProvider =
        SigninPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    // MyFragment receives two presenters, login and sign-in. Their order must match the injector's
    // parameter order, which is fixed by its create signature.
    this.myFragmentMembersInjector =
        MyFragment_MembersInjector.create(
            MembersInjectors.noOp(), loginPresenterProvider, signinPresenterProvider);

    this.newBookPresenterProvider =
        NewBookPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.newBookActivityMembersInjector =
        NewBookActivity_MembersInjector.create(MembersInjectors.noOp(), newBookPresenterProvider);

    this.lueBookDetailPresenterProvider =
        LueBookDetailPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.buyPresenterProvider =
        BuyPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    // The detail screen gets both its own presenter and the buy presenter, which is why
    // buyPresenterProvider is assigned just above this call.
    this.lueBookDetailActivityMembersInjector =
        LueBookDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            lueBookDetailPresenterProvider,
            buyPresenterProvider);

    // Same pattern as the BookApi Factory: captures the AppComponent once, asks it for a Context
    // on every get call, and rejects a null result with a NullPointerException.
    this.getContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            Context provided = appComponent.getContext();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Both reading-side presenters take the Context provider before the BookApi provider; it is
    // the only place in the class where a presenter needs more than the BookApi.
    this.lueBookReadPresenterProvider =
        LueBookReadPresenter_Factory.create(
            MembersInjectors.noOp(),
            getContextProvider,
            getReaderApiProvider);

    this.lueRecommendPresenterProvider =
        LueRecommendPresenter_Factory.create(
            MembersInjectors.noOp(),
            getContextProvider,
            getReaderApiProvider);

    // The reading screen takes three providers: the read presenter, the recommendation presenter
    // and the shared buy presenter. All three must already be assigned, so this call comes after
    // them.
    this.lueReadActivityMembersInjector =
        LueReadActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            lueBookReadPresenterProvider,
            lueRecommendPresenterProvider,
            buyPresenterProvider);

    // Stored on the proxy first and then read back by the next statement. The injector keeps the
    // provider object it receives, so reassigning the proxy field later would not change what the
    // injector uses.
    avatarProxy.avatarPresenterProvider =
        AvatarPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.avatarActivityMembersInjector =
        AvatarActivity_MembersInjector.create(
            MembersInjectors.noOp(), avatarProxy.avatarPresenterProvider);

    nicknameProxy.nicknamePresenterProvider =
        NicknamePresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.nicknameActivityMembersInjector =
        NicknameActivity_MembersInjector.create(
            MembersInjectors.noOp(), nicknameProxy.nicknamePresenterProvider);

    // Reuses the loginPresenterProvider already given to MyFragment instead of building a second
    // login provider.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);

    // The splash screen is wired to this guide presenter; it is the splash injector's only
    // provider.
    this.guidePresenterProvider =
        GuidePresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(MembersInjectors.noOp(), guidePresenterProvider);

    registeredProxy.registeredPresenterProvider =
        RegisteredPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.registeredActivityMembersInjector =
        RegisteredActivity_MembersInjector.create(
            MembersInjectors.noOp(), registeredProxy.registeredPresenterProvider);

    sexProxy.sexPresenterProvider =
        SexPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.sexActivityMembersInjector =
        SexActivity_MembersInjector.create(MembersInjectors.noOp(), sexProxy.sexPresenterProvider);

    // Set here, but the TopUpActivity injector that reads it is built in initialize1.
    topUpProxy.topUpPresenterProvider =
        TopUpPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    // Last assignment in initialize; initialize1 reads it first thing, together with topUpProxy's
    // provider.
    this.payPresenterProvider =
        PayPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);
  }

  /**
   * Continues the wiring. It relies on state left by initialize and is valid only when called
   * after it, as the constructor does.
   */
  private void initialize1(final Builder builder) {
    // TopUpActivity takes two presenters, top-up and pay, both stored by initialize.
    this.topUpActivityMembersInjector =
        TopUpActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            topUpProxy.topUpPresenterProvider,
            payPresenterProvider);

    // Same proxy pattern as the avatar screen: store the vote presenter provider on the proxy,
    // then pass the proxy field to the injector.
    voteProxy.votePresenterProvider =
        VotePresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.voteActivityMembersInjector =
        VoteActivity_MembersInjector.create(MembersInjectors.noOp(), voteProxy.votePresenterProvider);

    rewardProxy.rewardPresenterProvider =
        RewardPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.rewardActivityMembersInjector =
        RewardActivity_MembersInjector.create(
            MembersInjectors.noOp(), rewardProxy.rewardPresenterProvider);

    monthlyProxy.monthlyPresenterProvider =
        MonthlyPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.monthlyActivityMembersInjector =
        MonthlyActivity_MembersInjector.create(
            MembersInjectors.noOp(), monthlyProxy.monthlyPresenterProvider);

    // Assigned here and read again at the end of initialize1 for ClassificationActivity2, so both
    // classification screens share one provider.
    classificationProxy.classificationPresenterProvider =
        ClassificationPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.classificationActivityMembersInjector =
        ClassificationActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            classificationProxy.classificationPresenterProvider);

    // Also read near the end of initialize1 by the SearchActivity2 injector, so it has to be set
    // before that call.
    this.searchHotPresenterProvider =
        SearchHotPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(MembersInjectors.noOp(), searchHotPresenterProvider);

    recordProxy.topUpRecordPresenterProvider =
        TopUpRecordPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.topUpRecordActivityMembersInjector =
        TopUpRecordActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            recordProxy.topUpRecordPresenterProvider);

    // Shared by the activity and fragment injectors that follow, so one assignment serves both.
    this.generalRecordPresenterProvider =
        GeneralRecordPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.generalRecordActivityMembersInjector =
        GeneralRecordActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            generalRecordPresenterProvider);

    this.generalRecordFragmentMembersInjector =
        GeneralRecordFragment_MembersInjector.create(
            MembersInjectors.noOp(), generalRecordPresenterProvider);

    myCommentsProxy.myCommentsPresenterProvider =
        MyCommentsPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.myCommentsActivityMembersInjector =
        MyCommentsActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            myCommentsProxy.myCommentsPresenterProvider);

    messageProxy.messagePresenterProvider =
        MessagePresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(
            MembersInjectors.noOp(), messageProxy.messagePresenterProvider);

    // Feedback and chapters presenters are kept in plain fields, since their types are imported
    // here; no proxy is needed.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            feedbackPresenterProvider);

    passwordProxy.passwordPresenterProvider =
        PasswordPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.passwordActivityMembersInjector =
        PasswordActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            passwordProxy.passwordPresenterProvider);

    this.chaptersPresenterProvider =
        ChaptersPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.chaptersActivityMembersInjector =
        ChaptersActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            chaptersPresenterProvider);

    // The comments list presenter goes on commentsProxy, and the injector below also receives the
    // book detail presenter provider from initialize.
    commentsProxy.moreCommentsPresenterProvider =
        MoreCommentsPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.moreCommentsActivityMembersInjector =
        MoreCommentsActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            commentsProxy.moreCommentsPresenterProvider,
            lueBookDetailPresenterProvider);

    // Same layout as the comments list: its own presenter from a proxy plus the shared book detail
    // presenter provider.
    commentsDetailsProxy.commentsDetailsPresenterProvider =
        CommentsDetailsPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.commentDetailsActivityMembersInjector =
        CommentDetailsActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            commentsDetailsProxy.commentsDetailsPresenterProvider,
            lueBookDetailPresenterProvider);

    this.monthlyDetailsPresenterProvider =
        MonthlyDetailsPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.monthlyDetailActivityMembersInjector =
        MonthlyDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            monthlyDetailsPresenterProvider);

    this.topicPresenterProvider =
        TopicPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.topicDetailActivityMembersInjector =
        TopicDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            topicPresenterProvider);

    // Reuses searchHotPresenterProvider, assigned earlier in this method, rather than making a new
    // provider.
    this.searchActivity2MembersInjector =
        SearchActivity2_MembersInjector.create(
            MembersInjectors.noOp(),
            searchHotPresenterProvider);

    // The About screen's presenter provider comes from UpdatePresenter_Factory and is held on
    // aboutProxy.
    aboutProxy.updatePresenterProvider =
        UpdatePresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(
            MembersInjectors.noOp(), aboutProxy.updatePresenterProvider);

    // The popup takes only the shared buy presenter provider assigned in initialize.
    this.buyChapterPopupWindowMembersInjector =
        BuyChapterPopupWindow_MembersInjector.create(
            MembersInjectors.noOp(), buyPresenterProvider);

    // Last wiring step; it reuses the classification provider set earlier in this method, so it
    // must stay below that assignment.
    this.classificationActivity2MembersInjector =
        ClassificationActivity2_MembersInjector.create(
            MembersInjectors.noOp(),
            classificationProxy.classificationPresenterProvider);
  }

  /**
   * Writes the presenter into the activity and returns that same instance, so callers can assign
   * or chain the result. The target's presenter fields stay unset until this runs. Each inject
   * method below follows this shape with its own injector.
   */
  @Override
  public SearchByAuthorActivity inject(SearchByAuthorActivity activity) {
    searchByAuthorActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BookCityFragment inject(BookCityFragment fragment) {
    bookCityFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public MyFragment inject(MyFragment fragment) {
    // Fills two presenter fields on the fragment, login and sign-in, from two separate providers.
    myFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public NewBookActivity inject(NewBookActivity activity) {
    newBookActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public LueBookDetailActivity inject(LueBookDetailActivity activity) {
    // Supplies the detail presenter and the buy presenter; the buy provider is the same one the
    // read screen and the chapter popup use.
    lueBookDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public LueReadActivity inject(LueReadActivity activity) {
    // Fills three presenter fields on the read screen: reading, recommendation and buy.
    lueReadActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.my.avatar.AvatarActivity inject(
      com.lanvitra.readerEx.ui.my.avatar.AvatarActivity activity) {
    avatarActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.my.nickname.NicknameActivity inject(
      com.lanvitra.readerEx.ui.my.nickname.NicknameActivity activity) {
    nicknameActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.login.login.LoginActivity inject(
      com.lanvitra.readerEx.ui.login.login.LoginActivity activity) {
    // The login presenter here comes from the same provider MyFragment uses.
    loginActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.activity.SplashActivity inject(
      com.lanvitra.readerEx.ui.activity.SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.login.registered.RegisteredActivity inject(
      com.lanvitra.readerEx.ui.login.registered.RegisteredActivity activity) {
    registeredActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.my.sex.SexActivity inject(
      com.lanvitra.readerEx.ui.my.sex.SexActivity activity) {
    sexActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.topup.TopUpActivity inject(
      com.lanvitra.readerEx.ui.topup.TopUpActivity activity) {
    // Supplies both the top-up presenter and the pay presenter.
    topUpActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.interactive.vote.VoteActivity inject(
      com.lanvitra.readerEx.ui.interactive.vote.VoteActivity activity) {
    voteActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.interactive.reward.RewardActivity inject(
      com.lanvitra.readerEx.ui.interactive.reward.RewardActivity activity) {
    rewardActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.monthly.MonthlyActivity inject(
      com.lanvitra.readerEx.ui.monthly.MonthlyActivity activity) {
    monthlyActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.classification.ClassificationActivity inject(
      com.lanvitra.readerEx.ui.classification.ClassificationActivity activity) {
    // Uses the classification provider that ClassificationActivity2 also uses.
    classificationActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SearchFragment inject(SearchFragment fragment) {
    searchFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public com.lanvitra.readerEx.ui.record.TopUpRecordActivity inject(
      com.lanvitra.readerEx.ui.record.TopUpRecordActivity activity) {
    topUpRecordActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public GeneralRecordActivity inject(GeneralRecordActivity activity) {
    generalRecordActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public GeneralRecordFragment inject(GeneralRecordFragment fragment) {
    // Fragment counterpart of the GeneralRecordActivity injection; both draw presenters from the
    // same provider.
    generalRecordFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public com.lanvitra.readerEx.ui.my.comments.MyCommentsActivity inject(
      com.lanvitra.readerEx.ui.my.comments.MyCommentsActivity activity) {
    myCommentsActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.my.message.MessageActivity inject(
      com.lanvitra.readerEx.ui.my.message.MessageActivity activity) {
    messageActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public FeedbackActivity inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.my.password.PasswordActivity inject(
      com.lanvitra.readerEx.ui.my.password.PasswordActivity activity) {
    passwordActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ChaptersActivity inject(ChaptersActivity activity) {
    chaptersActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.comments.MoreCommentsActivity inject(
      com.lanvitra.readerEx.ui.comments.MoreCommentsActivity activity) {
    // Fills the comments presenter plus a book detail presenter.
    moreCommentsActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public com.lanvitra.readerEx.ui.comments.details.CommentDetailsActivity inject(
      com.lanvitra.readerEx.ui.comments.details.CommentDetailsActivity activity) {
    commentDetailsActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MonthlyDetailActivity inject(MonthlyDetailActivity activity) {
    monthlyDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public TopicDetailActivity inject(TopicDetailActivity activity) {
    topicDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SearchActivity2 inject(SearchActivity2 activity) {
    // Shares the hot-search presenter provider with SearchFragment.
    searchActivity2MembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public AboutActivity inject(AboutActivity activity) {
    aboutActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BuyChapterPopupWindow inject(BuyChapterPopupWindow buyChapterPopupWindow) {
    // The target is a popup window, not an activity; it gets a buy presenter from the shared
    // provider.
    buyChapterPopupWindowMembersInjector.injectMembers(buyChapterPopupWindow);
    return buyChapterPopupWindow;
  }

  @Override
  public ClassificationActivity2 inject(ClassificationActivity2 activity) {
    classificationActivity2MembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Collects the single required dependency. build does not clear appComponent, so one Builder can
   * build several components, each with its own fresh set of providers and injectors.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException when appComponent was never set, before any wiring starts.
     */
    public BookComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerBookComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null right away with a NullPointerException naming the argument, so a null
      // AppComponent never reaches build; calling this again replaces the earlier value.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
