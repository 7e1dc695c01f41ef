package com.lanvitra.readerEx.component;

import android.content.Context;

import com.lanvitra.readerEx.api.BookApi;

import dagger.Component;

/**
 * Application-wide dependencies that BookComponent, CommunityComponent and MainComponent read.
 * ReaderApplication builds the implementation, AppComponentImpl.
 */
@Component
public interface AppComponent {

    BookApi getReaderApi();

    Context getContext();
}
