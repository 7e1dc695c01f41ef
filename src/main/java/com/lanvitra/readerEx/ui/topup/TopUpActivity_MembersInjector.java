/*
 * Fills the injected fields of TopUpActivity: the BaseActivity members first, then mPresenter and
 * payPresenter from their providers. Each call asks the providers again, so whether the activity
 * gets a shared or a fresh presenter depends on the providers passed in.
 */
package com.lanvitra.readerEx.ui.topup;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpActivity_MembersInjector implements MembersInjector<TopUpActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<TopUpPresenter> mPresenterProvider;
    private final Provider<PayPresenter> payPresenterProvider;

    public TopUpActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<TopUpPresenter> mPresenterProvider,
            Provider<PayPresenter> payPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert payPresenterProvider != null;
        this.payPresenterProvider = payPresenterProvider;
    }

    @Override
    public void injectMembers(TopUpActivity instance) {
        // A null activity is rejected at once instead of failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members go first, so whatever BaseActivity gets injected is in place before
        // the presenter fields are set.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
        instance.payPresenter = payPresenterProvider.get();
    }

    public static MembersInjector<TopUpActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<TopUpPresenter> mPresenterProvider,
            Provider<PayPresenter> payPresenterProvider) {
        return new TopUpActivity_MembersInjector(
                supertypeInjector, mPresenterProvider, payPresenterProvider);
    }
}
