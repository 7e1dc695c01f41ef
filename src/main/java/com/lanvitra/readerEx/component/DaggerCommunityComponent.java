/*
 * Implements CommunityComponent by wiring its providers once, at construction. A BookApi taken
 * from the supplied AppComponent feeds a chapters presenter factory, and that presenter provider
 * feeds the members injector of the recycler-view base fragment. The book index fragment's
 * injector delegates to that base injector, so injection fills the presenter members declared in
 * the base class. Callers obtain a Builder, set the AppComponent and call build; inject then fills
 * the fragment and returns it.
 */
package com.lanvitra.readerEx.component;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.BaseRVFragment;
import com.lanvitra.readerEx.base.BaseRVFragment_MembersInjector;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.ui.chapters.ChaptersPresenter;
import com.lanvitra.readerEx.ui.chapters.ChaptersPresenter_Factory;
import com.lanvitra.readerEx.ui.fragment.BookIndexFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerCommunityComponent implements CommunityComponent {
  private Provider<BookApi> getReaderApiProvider;

  private Provider<ChaptersPresenter> chaptersPresenterProvider;

  private MembersInjector<BaseRVFragment<ChaptersPresenter, ChaptersEntity.ResultBeanX.ResultBean>>
      baseRVFragmentMembersInjector;

  private MembersInjector<BookIndexFragment> bookIndexFragmentMembersInjector;

  private DaggerCommunityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The BookApi provider asks AppComponent again on every get, without caching, and throws on a
    // null result instead of injecting null.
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
    // The index fragment reuses the chapters presenter with the shared BookApi provider.
    this.chaptersPresenterProvider =
        ChaptersPresenter_Factory.create(
            MembersInjectors.<ChaptersPresenter>noOp(), getReaderApiProvider);

    this.baseRVFragmentMembersInjector =
        BaseRVFragment_MembersInjector.create(
            MembersInjectors.<BaseRVFragment>noOp(), chaptersPresenterProvider);

    this.bookIndexFragmentMembersInjector =
        MembersInjectors.<BookIndexFragment>delegatingTo(baseRVFragmentMembersInjector);
  }

  @Override
  public BookIndexFragment inject(BookIndexFragment fragment) {
    // After the base injector fills its members, the method returns the same fragment it was
    // given.
    bookIndexFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public CommunityComponent build() {
      // Because build fails without an AppComponent, initialize can read builder.appComponent
      // knowing it is non-null.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerCommunityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
