/*
 * Declares the Dagger component that injects dependencies into most of the app's activities and
 * fragments, and into one popup window. Its implementation takes every outside dependency from an
 * AppComponent instance. That AppComponent must therefore be built and handed to the component's
 * builder before any inject method can be called.
 */
package com.lanvitra.readerEx.component;

import com.lanvitra.readerEx.ui.activity.LueBookDetailActivity;
import com.lanvitra.readerEx.ui.activity.LueReadActivity;
import com.lanvitra.readerEx.ui.activity.NewBookActivity;
import com.lanvitra.readerEx.ui.activity.SearchActivity2;
import com.lanvitra.readerEx.ui.activity.SearchByAuthorActivity;
import com.lanvitra.readerEx.ui.activity.SplashActivity;
import com.lanvitra.readerEx.ui.activity.TopicDetailActivity;
import com.lanvitra.readerEx.ui.actlog.GeneralRecordFragment;
import com.lanvitra.readerEx.ui.chapters.ChaptersActivity;
import com.lanvitra.readerEx.ui.classification.ClassificationActivity;
import com.lanvitra.readerEx.ui.classification.ClassificationActivity2;
import com.lanvitra.readerEx.ui.comments.MoreCommentsActivity;
import com.lanvitra.readerEx.ui.comments.details.CommentDetailsActivity;
import com.lanvitra.readerEx.ui.fragment.BookCityFragment;
import com.lanvitra.readerEx.ui.fragment.MyFragment;
import com.lanvitra.readerEx.ui.fragment.SearchFragment;
import com.lanvitra.readerEx.ui.generalrecord.GeneralRecordActivity;
import com.lanvitra.readerEx.ui.interactive.reward.RewardActivity;
import com.lanvitra.readerEx.ui.interactive.vote.VoteActivity;
import com.lanvitra.readerEx.ui.login.login.LoginActivity;
import com.lanvitra.readerEx.ui.login.registered.RegisteredActivity;
import com.lanvitra.readerEx.ui.monthly.MonthlyActivity;
import com.lanvitra.readerEx.ui.monthly.detail.MonthlyDetailActivity;
import com.lanvitra.readerEx.ui.my.about.AboutActivity;
import com.lanvitra.readerEx.ui.my.avatar.AvatarActivity;
import com.lanvitra.readerEx.ui.my.comments.MyCommentsActivity;
import com.lanvitra.readerEx.ui.my.feedback.FeedbackActivity;
import com.lanvitra.readerEx.ui.my.message.MessageActivity;
import com.lanvitra.readerEx.ui.my.nickname.NicknameActivity;
import com.lanvitra.readerEx.ui.my.password.PasswordActivity;
import com.lanvitra.readerEx.ui.my.sex.SexActivity;
import com.lanvitra.readerEx.ui.pop.BuyChapterPopupWindow;
import com.lanvitra.readerEx.ui.record.TopUpRecordActivity;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface BookComponent {

    GeneralRecordFragment inject(GeneralRecordFragment fragment);

    MoreCommentsActivity inject(MoreCommentsActivity activity);

    CommentDetailsActivity inject(CommentDetailsActivity activity);

    BookCityFragment inject(BookCityFragment fragment);

    ClassificationActivity2 inject(ClassificationActivity2 activity);

    TopicDetailActivity inject(TopicDetailActivity activity);

    ChaptersActivity inject(ChaptersActivity activity);

    LueBookDetailActivity inject(LueBookDetailActivity activity);

    LueReadActivity inject(LueReadActivity activity);

    SearchFragment inject(SearchFragment fragment);

    SearchActivity2 inject(SearchActivity2 activity);

    SearchByAuthorActivity inject(SearchByAuthorActivity activity);

    GeneralRecordActivity inject(GeneralRecordActivity activity);

    MyFragment inject(MyFragment fragment);

    VoteActivity inject(VoteActivity activity);

    RewardActivity inject(RewardActivity activity);

    ClassificationActivity inject(ClassificationActivity activity);

    /**
     * An injection target need not be an activity or fragment; any class with injectable members,
     * such as this popup window, can be listed.
     */
    BuyChapterPopupWindow inject(BuyChapterPopupWindow popupWindow);

    MonthlyActivity inject(MonthlyActivity activity);

    MonthlyDetailActivity inject(MonthlyDetailActivity activity);

    NewBookActivity inject(NewBookActivity activity);

    AboutActivity inject(AboutActivity activity);

    NicknameActivity inject(NicknameActivity activity);
    PasswordActivity inject(PasswordActivity activity);

    LoginActivity inject(LoginActivity activity);
    RegisteredActivity inject(RegisteredActivity activity);

    FeedbackActivity inject(FeedbackActivity activity);
    MessageActivity inject(MessageActivity activity);
    AvatarActivity inject(AvatarActivity activity);

    SexActivity inject(SexActivity activity);

    MyCommentsActivity inject(MyCommentsActivity activity);

    SplashActivity inject(SplashActivity activity);

    TopUpRecordActivity inject(TopUpRecordActivity activity);

    /**
     * Dagger builds one members injector for each class listed, even though every method shares
     * the name inject.
     */
    TopUpActivity inject(TopUpActivity activity);

}
