/*
 * Dagger component, built on AppComponent, that injects only the book index fragment.
 */
package com.lanvitra.readerEx.component;

import com.lanvitra.readerEx.ui.fragment.BookIndexFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface CommunityComponent {

    BookIndexFragment inject(BookIndexFragment fragment);
}
