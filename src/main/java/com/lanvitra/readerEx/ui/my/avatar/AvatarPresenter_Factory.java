/*
 * Builds AvatarPresenter instances for Dagger. Each get() pulls a BookApi from its provider,
 * constructs a new presenter with it, then lets the members injector fill any injected fields
 * before returning it, so every call yields a separate object.
 */
package com.lanvitra.readerEx.ui.my.avatar;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AvatarPresenter_Factory implements Factory<AvatarPresenter> {
    private final MembersInjector<AvatarPresenter> membersInjector;

    private final Provider<BookApi> bookApiProvider;

    public AvatarPresenter_Factory(
            MembersInjector<AvatarPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // These null checks run only when assertions are enabled in the JVM.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public AvatarPresenter get() {
        AvatarPresenter instance = new AvatarPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static Factory<AvatarPresenter> create(
            MembersInjector<AvatarPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new AvatarPresenter_Factory(membersInjector, bookApiProvider);
    }
}
