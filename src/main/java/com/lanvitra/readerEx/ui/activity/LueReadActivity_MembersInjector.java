/*
 * Fills the dependency fields of a LueReadActivity when the activity is injected. It first lets
 * the BaseActivity injector fill the inherited members, then takes one value from each of three
 * providers and assigns them to the activity's presenter fields. The create factory and the
 * constructor take the same four collaborators and keep them for every later injectMembers call.
 */
package com.lanvitra.readerEx.ui.activity;

import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.ui.presenter.BuyPresenter;
import com.lanvitra.readerEx.ui.presenter.LueBookReadPresenter;
import com.lanvitra.readerEx.ui.presenter.LueRecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no per-activity state, so one instance can inject any number of activities.
 */
public final class LueReadActivity_MembersInjector implements MembersInjector<LueReadActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<LueBookReadPresenter> mPresenterProvider;
    private final Provider<LueRecommendPresenter> bookShelfPresenterProvider;
    private final Provider<BuyPresenter> buyPresenterProvider;

    /**
     * The asserts only run when assertions are enabled in the JVM; otherwise a null argument is
     * stored as it is and fails later, when injectMembers uses it.
     */
    public LueReadActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<LueBookReadPresenter> mPresenterProvider,
            Provider<LueRecommendPresenter> bookShelfPresenterProvider,
            Provider<BuyPresenter> buyPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert bookShelfPresenterProvider != null;
        this.bookShelfPresenterProvider = bookShelfPresenterProvider;
        assert buyPresenterProvider != null;
        this.buyPresenterProvider = buyPresenterProvider;
    }

    @Override
    public void injectMembers(LueReadActivity instance) {
        // Rejects null with an explicit message before any provider is asked for a value, so
        // nothing is created for an injection that cannot happen.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members go first, so BaseActivity's fields are already set by the time the
        // subclass fields are assigned.
        supertypeInjector.injectMembers(instance);
        // Each injectMembers call asks every provider again; whether the activity gets a new
        // presenter or a shared one depends on how that provider is bound.
        instance.mPresenter = mPresenterProvider.get();
        instance.bookShelfPresenter = bookShelfPresenterProvider.get();
        instance.buyPresenter = buyPresenterProvider.get();
    }

    /**
     * Static factory with the same arguments as the constructor, returning the instance as the
     * MembersInjector interface.
     */
    public static MembersInjector<LueReadActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<LueBookReadPresenter> mPresenterProvider,
            Provider<LueRecommendPresenter> bookShelfPresenterProvider,
            Provider<BuyPresenter> buyPresenterProvider) {
        return new LueReadActivity_MembersInjector(
                supertypeInjector, mPresenterProvider, bookShelfPresenterProvider, buyPresenterProvider);
    }
}
