/*
 * Creates MonthlyPresenter instances for Dagger. Each get call takes a fresh BookApi from its
 * provider and constructs the presenter with it. It then runs the members injector on the
 * presenter before returning it.
 */
package com.lanvitra.readerEx.ui.monthly;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthlyPresenter_Factory implements Factory<MonthlyPresenter> {
    private final MembersInjector<MonthlyPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;
    public MonthlyPresenter_Factory(
            MembersInjector<MonthlyPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        // These asserts reject null dependencies only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public MonthlyPresenter get() {
        MonthlyPresenter instance = new MonthlyPresenter(bookApiProvider.get());
        // Member injection runs after construction, so injected fields are set only once the
        // constructor has finished.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MonthlyPresenter> create(
            MembersInjector<MonthlyPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new MonthlyPresenter_Factory(membersInjector, bookApiProvider);
    }
}
