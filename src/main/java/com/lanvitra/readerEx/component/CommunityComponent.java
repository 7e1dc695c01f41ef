package com.lanvitra.readerEx.component;

import com.lanvitra.readerEx.ui.activity.BookDiscussionDetailActivity;
import com.lanvitra.readerEx.ui.activity.BookHelpDetailActivity;
import com.lanvitra.readerEx.ui.activity.BookReviewDetailActivity;
import com.lanvitra.readerEx.ui.fragment.BookDiscussionFragment;
import com.lanvitra.readerEx.ui.fragment.BookHelpFragment;
import com.lanvitra.readerEx.ui.fragment.BookIndexFragment;
import com.lanvitra.readerEx.ui.fragment.BookReviewFragment;
import com.lanvitra.readerEx.ui.fragment.GirlBookDiscussionFragment;

import dagger.Component;

/**
 * Component for the community list and detail screens. Like BookComponent it depends only on
 * AppComponent, so every presenter's inputs must come from there.
 */
@Component(dependencies = AppComponent.class)
public interface CommunityComponent {

    BookDiscussionFragment inject(BookDiscussionFragment fragment);

    BookDiscussionDetailActivity inject(BookDiscussionDetailActivity activity);

    BookReviewFragment inject(BookReviewFragment fragment);

    /**
     * The generated implementation fills this fragment with a ChaptersPresenter.
     */
    BookIndexFragment inject(BookIndexFragment fragment);

    BookReviewDetailActivity inject(BookReviewDetailActivity activity);

    BookHelpFragment inject(BookHelpFragment fragment);

    BookHelpDetailActivity inject(BookHelpDetailActivity activity);

    GirlBookDiscussionFragment inject(GirlBookDiscussionFragment fragment);
}
