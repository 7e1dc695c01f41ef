/*
 * Dagger factory for TopUpPresenter, whose constructor is package-private: get builds a presenter
 * from the provided BookApi and then runs the members injector on it, so every call yields a
 * separate instance.
 */
package com.lanvitra.readerEx.ui.topup;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpPresenter_Factory implements Factory<TopUpPresenter> {
    private final MembersInjector<TopUpPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public TopUpPresenter_Factory(
            MembersInjector<TopUpPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // Checked only when the JVM runs with assertions enabled; create passes its arguments
        // straight to this constructor.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public TopUpPresenter get() {
        TopUpPresenter instance =
                new TopUpPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<TopUpPresenter> create(
            MembersInjector<TopUpPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new TopUpPresenter_Factory(membersInjector, bookApiProvider);
    }
}
