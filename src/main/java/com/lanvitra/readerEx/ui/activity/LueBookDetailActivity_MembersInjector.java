/*
 * Fills the injected fields of LueBookDetailActivity. create builds an injector from a
 * BaseActivity injector and two presenter providers. injectMembers first runs the BaseActivity
 * injector on the instance, then stores the LueBookDetailPresenter provider's value in mPresenter
 * and the BuyPresenter provider's value in buyPresenter. Each call asks both providers again.
 */
package com.lanvitra.readerEx.ui.activity;

import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.ui.presenter.BuyPresenter;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LueBookDetailActivity_MembersInjector implements MembersInjector<LueBookDetailActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<LueBookDetailPresenter> mPresenterProvider;
    private final Provider<BuyPresenter> buyPresenterProvider;

    public LueBookDetailActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<LueBookDetailPresenter> mPresenterProvider,
            Provider<BuyPresenter> buyPresenterProvider) {
        // These asserts only take effect when assertions are enabled. Otherwise a null argument is
        // stored and fails only when injectMembers uses it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert buyPresenterProvider != null;
        this.buyPresenterProvider = buyPresenterProvider;
    }

    @Override
    public void injectMembers(LueBookDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected first, so they are already set before the subclass
        // presenters are assigned.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
        instance.buyPresenter = buyPresenterProvider.get();
    }

    public static MembersInjector<LueBookDetailActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<LueBookDetailPresenter> mPresenterProvider,
            Provider<BuyPresenter> buyPresenterProvider) {
        return new LueBookDetailActivity_MembersInjector(
                supertypeInjector, mPresenterProvider, buyPresenterProvider);
    }
}
