/*
 * Wires MainActivity and BookShelfFragment to their presenters, with everything they need read
 * from an AppComponent. A caller sets the AppComponent on the Builder and calls build, and the
 * constructor builds every provider and injector once. Each inject call then runs the matching
 * injector on the object it is given. The providers feed one another: the BookApi and Context
 * providers forward to AppComponent, and the presenter factories draw on them.
 */
package com.lanvitra.readerEx.component;

import android.content.Context;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.BaseRVFragment;
import com.lanvitra.readerEx.base.BaseRVFragment_MembersInjector;
import com.lanvitra.readerEx.bean.Recommend;
import com.lanvitra.readerEx.ui.activity.MainActivity;
import com.lanvitra.readerEx.ui.activity.MainActivity_MembersInjector;
import com.lanvitra.readerEx.ui.fragment.BookShelfFragment;
import com.lanvitra.readerEx.ui.fragment.BookShelfFragment_MembersInjector;
import com.lanvitra.readerEx.ui.presenter.BookShelfPresenter;
import com.lanvitra.readerEx.ui.presenter.BookShelfPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.MainActivityPresenter;
import com.lanvitra.readerEx.ui.presenter.MainActivityPresenter_Factory;
import com.lanvitra.readerEx.ui.presenter.SigninPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implementation of MainComponent. All providers and injectors are built once in initialize; no
 * provider is scoped, so each injection gets new presenters.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Each field is set once in initialize and then only read by the inject methods.
   */
  private Provider<BookApi> getReaderApiProvider;

  private Provider<Context> getContextProvider;

  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<BookShelfPresenter> bookShelfPresenterProvider;

  private MembersInjector<BaseRVFragment<BookShelfPresenter, Recommend.RecommendBooks>>
      baseRVFragmentMembersInjector;

  private MembersInjector<BookShelfFragment> bookShelfFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked appComponent.
   */
  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks the AppComponent on every get; AppComponentImpl hands back the same cached BookApi each
    // time.
    this.getReaderApiProvider =
        new Factory<BookApi>() {
          // Copied from the builder when the factory is created, so a later change to the builder
          // does not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookApi get() {
            BookApi provided = appComponent.getReaderApi();
            // A null from the AppComponent fails here, at injection time, rather than later inside
            // a presenter.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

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

    // The noOp injector means no fields of the presenter itself are injected; only its constructor
    // arguments come from the providers.
    this.mainActivityPresenterProvider =
        MainActivityPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            MembersInjectors.noOp(), mainActivityPresenterProvider);

    // The shelf presenter needs both a Context and a BookApi, so both providers are passed.
    this.bookShelfPresenterProvider =
        BookShelfPresenter_Factory.create(
            MembersInjectors.noOp(), getContextProvider, getReaderApiProvider);

    // Fills mPresenter, which BaseRVFragment declares.
    this.baseRVFragmentMembersInjector =
        BaseRVFragment_MembersInjector.create(
            MembersInjectors.noOp(), bookShelfPresenterProvider);

    // The base injector, not a noOp, goes first: it is the only one that sets the shelf
    // presenter, which configViews uses at once through onRefresh.
    this.bookShelfFragmentMembersInjector =
        BookShelfFragment_MembersInjector.create(
            baseRVFragmentMembersInjector,
            SigninPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider),
            LueBookDetailPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider));
  }

  /**
   * Returns the same activity it was given, now with its presenter set.
   */
  @Override
  public MainActivity inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BookShelfFragment inject(BookShelfFragment fragment) {
    bookShelfFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MainComponent build() {
      // Calling build without a prior appComponent call fails at once, not at the first injection.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, so build's check only catches a missing call.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
