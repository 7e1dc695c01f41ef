package com.lanvitra.readerEx.component;

import com.lanvitra.readerEx.ui.activity.MainActivity;
import com.lanvitra.readerEx.ui.fragment.BookShelfFragment;

import dagger.Component;

/**
 * Component for the main screen and its book shelf tab.
 */
@Component(dependencies = AppComponent.class)
public interface MainComponent {

    MainActivity inject(MainActivity activity);

    BookShelfFragment inject(BookShelfFragment fragment);
}
