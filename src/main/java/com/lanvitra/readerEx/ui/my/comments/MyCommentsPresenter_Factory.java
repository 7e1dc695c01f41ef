/*
 * Supplies MyCommentsPresenter to Dagger. get() takes a BookApi from the provider, builds a new
 * presenter with it and runs the members injector on it before returning, so each call returns a
 * separate instance.
 */
package com.lanvitra.readerEx.ui.my.comments;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MyCommentsPresenter_Factory implements Factory<MyCommentsPresenter> {
    private final MembersInjector<MyCommentsPresenter> membersInjector;

    private final Provider<BookApi> bookApiProvider;

    public MyCommentsPresenter_Factory(
            MembersInjector<MyCommentsPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // Both checks fire only when the JVM runs with assertions enabled; otherwise a null is
        // stored without complaint.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public MyCommentsPresenter get() {
        MyCommentsPresenter instance = new MyCommentsPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static counterpart to the constructor, returning the factory typed as its interface.
     */
    public static Factory<MyCommentsPresenter> create(
            MembersInjector<MyCommentsPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new MyCommentsPresenter_Factory(membersInjector, bookApiProvider);
    }
}
