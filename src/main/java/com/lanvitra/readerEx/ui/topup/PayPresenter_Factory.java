/*
 * Dagger factory that builds a PayPresenter through its package-private constructor with the
 * BookApi from the provider, then runs the members injector on it; each get call returns a new
 * instance.
 */
package com.lanvitra.readerEx.ui.topup;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
    private final MembersInjector<PayPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public PayPresenter_Factory(
            MembersInjector<PayPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // These checks run only when the JVM has assertions enabled; create passes its arguments
        // straight to this constructor.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public PayPresenter get() {
        PayPresenter instance =
                new PayPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PayPresenter> create(
            MembersInjector<PayPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new PayPresenter_Factory(membersInjector, bookApiProvider);
    }
}
