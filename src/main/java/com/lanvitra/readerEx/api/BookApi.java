/*
 * Declares the book server's HTTP calls for Retrofit, one annotated method per request. Each is
 * returned as an RxJava 1 Observable that sends nothing until it is subscribed and sends again on
 * each new subscription. GET methods put their arguments in the query string, and every POST is a
 * url-encoded form except the avatar upload, which is multipart. Callers pass the user id
 * themselves, except through the two default methods, which read app state through
 * ReaderApplication's instance and then delegate to the annotated overload of the same name.
 */
package com.lanvitra.readerEx.api;

import android.content.Context;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.entity.AvatarEntity;
import com.lanvitra.readerEx.entity.BaseCallBackEntity;
import com.lanvitra.readerEx.entity.BookCaseResultEntity;
import com.lanvitra.readerEx.entity.BookDetailsCommentsEntity;
import com.lanvitra.readerEx.entity.BookDetailsEntity;
import com.lanvitra.readerEx.entity.BookReadEntity;
import com.lanvitra.readerEx.entity.BookShelfListEntity;
import com.lanvitra.readerEx.entity.ChapterOptionEntity;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.entity.ClassificationEntity;
import com.lanvitra.readerEx.entity.CommentDetailEntity;
import com.lanvitra.readerEx.entity.FocusEntity;
import com.lanvitra.readerEx.entity.GeneralRecordEntity;
import com.lanvitra.readerEx.entity.GoldUnitEntity;
import com.lanvitra.readerEx.entity.GuideEntity;
import com.lanvitra.readerEx.entity.HttpEntity;
import com.lanvitra.readerEx.entity.LoginEntity;
import com.lanvitra.readerEx.entity.MessageEntity;
import com.lanvitra.readerEx.entity.MonthlyDetailEntity;
import com.lanvitra.readerEx.entity.MonthlyEntity;
import com.lanvitra.readerEx.entity.MyCommentEntity;
import com.lanvitra.readerEx.entity.NewsEntity;
import com.lanvitra.readerEx.entity.OrderInfoEntity;
import com.lanvitra.readerEx.entity.RecommendEntity;
import com.lanvitra.readerEx.entity.RegisteredUserEntity;
import com.lanvitra.readerEx.entity.RewardEntity;
import com.lanvitra.readerEx.entity.SearchHotEntity;
import com.lanvitra.readerEx.entity.SexEntity;
import com.lanvitra.readerEx.entity.ShareInfoEntity;
import com.lanvitra.readerEx.entity.ShuQuanEntity;
import com.lanvitra.readerEx.entity.SigninDetailEntity;
import com.lanvitra.readerEx.entity.SigninResultEntity;
import com.lanvitra.readerEx.entity.SmsEntity;
import com.lanvitra.readerEx.entity.TopUpEntity;
import com.lanvitra.readerEx.entity.TopUpNoteEntity;
import com.lanvitra.readerEx.entity.TopUpRecordEntity;
import com.lanvitra.readerEx.entity.TopicDetailEntity;
import com.lanvitra.readerEx.entity.TuijianEntity;
import com.lanvitra.readerEx.entity.UpdateEntity;
import com.lanvitra.readerEx.entity.UserEntity;
import com.lanvitra.readerEx.entity.VoteEntity;
import com.lanvitra.readerEx.entity.YanZhengEntity;
import com.lanvitra.readerEx.utils.CommonDataUtils;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit service of the book server. Its base URL is the setting "server" (file "setting"),
 * default R.string.server_url. Every answer is a JSON envelope {code, msg, result}.
 */
public interface BookApi {

    // ---- start-up ----

    @GET("guide")
    Observable<GuideEntity> getGuide();

    /** Name of the in-app currency (stored as "unit" in the "setting" file). */
    @GET("gold/unit")
    Observable<GoldUnitEntity> getGoldUnit();

    // ---- book city, lists, topics, search ----

    @GET("city/recommend")
    Observable<RecommendEntity> getBookCityRecommend(@Query("page") int page);

    /**
     * Takes no page or user, unlike the paged recommend call above it.
     */
    @GET("city/focus")
    Observable<FocusEntity> getBookCityFocus();

    /**
     * Shares TuijianEntity with getRecommondOther, so both answers must have the same shape for
     * Gson to read them.
     */
    @GET("city/middle")
    Observable<TuijianEntity> getBookCityRecommendMiddle();

    /**
     * Pages by the start query value, while getBookCityRecommend pages by a value named page.
     */
    @GET("book/news")
    Observable<NewsEntity> getNews(@Query("booktypename") String booktypename, @Query("start") int start);

    /** Books of one category. */
    @GET("sort/books")
    Observable<NewsEntity> getSort(@Query("sortid") int sortId);

    /** All categories. */
    @GET("sort")
    Observable<ClassificationEntity> getSort();

    /**
     * Retrofit writes the int in decimal, so topicId 12 goes out as topicid=12.
     */
    @GET("topic/detail")
    Observable<TopicDetailEntity> getTopicDetail(@Query("topicid") int topicId);

    /**
     * Returns its own SearchHotEntity, while both search calls below return NewsEntity, the same
     * type as the category and news lists.
     */
    @GET("search/hot")
    Observable<SearchHotEntity> getHotWords();

    /** Matches title, author and keywords. */
    @GET("search")
    Observable<NewsEntity> searchBooks(@Query("keyword") String keyword);

    /**
     * Retrofit percent-encodes the author value, so names with spaces or non-ASCII letters are
     * sent as typed.
     */
    @GET("search/author")
    Observable<NewsEntity> searchByAuthor(@Query("author") String author);

    // ---- book detail, comments, sharing ----

    @GET("book/detail")
    Observable<BookDetailsEntity> getBookDetails(@Query("articleid") int articleid, @Query("uid") String uid);

    /**
     * Pages by start like getNews; a null uid is left out of the query, as Retrofit skips null
     * query values.
     */
    @GET("book/comments")
    Observable<BookDetailsCommentsEntity> getBookDetailsComments(@Query("articleid") int articleid,
                                                                 @Query("start") int start,
                                                                 @Query("uid") String uid);

    /**
     * Sends no parameters at all, neither a book nor a user.
     */
    @GET("book/other")
    Observable<TuijianEntity> getRecommondOther();

    /**
     * articleid and score are ints written in decimal into the form body; the comment text is
     * form-encoded, so line breaks and non-ASCII characters are kept.
     */
    @FormUrlEncoded
    @POST("comment/add")
    Observable<BaseCallBackEntity> addComment(@Field("uid") String uid, @Field("articleid") int articleid,
                                              @Field("score") int score, @Field("comment") String comment);

    /**
     * A reply is addressed by commentid alone, so no articleid is sent.
     */
    @FormUrlEncoded
    @POST("comment/reply")
    Observable<BaseCallBackEntity> addReply(@Field("uid") String uid, @Field("commentid") int commentid,
                                            @Field("content") String content);

    /** flag 1 likes the comment, 0 takes the like back. */
    @FormUrlEncoded
    @POST("comment/zan")
    Observable<BaseCallBackEntity> zanOrCancel(@Field("uid") String uid, @Field("commentid") int commentid,
                                               @Field("flag") int flag);

    /**
     * commentId here is the same id that addReply and zanOrCancel send as the form field
     * commentid.
     */
    @GET("comment/detail")
    Observable<CommentDetailEntity> getCommentDetail(@Query("commentid") int commentId, @Query("uid") String uid);

    /**
     * Only articleid is sent; no user id goes with this request.
     */
    @GET("book/share")
    Observable<ShareInfoEntity> getShareInfo(@Query("articleid") int articleid);

    // ---- chapters, reading, buying chapters ----

    @GET("book/toc")
    Observable<ChaptersEntity> getLueBookToc(@Query("articleid") String bookId, @Query("page") int page,
                                             @Query("uid") String uid, @Query("asc") boolean asc);

    /** One chapter's meta by its 1-based order; the answer is the inner ResultBeanX. */
    @GET("book/chapter")
    Observable<ChaptersEntity.ResultBeanX> getChapterByOrder(@Query("articleid") String bookId,
                                                             @Query("order") int order,
                                                             @Query("uid") String uid);

    /**
     * A chapter's text, asked for on behalf of the logged-in user (setting "user_id" of file
     * "msg"), so the server can hold back a paid chapter the user has not bought.
     */
    default Observable<BookReadEntity> getLueBookChapterRead(int chapterId) {
        // The user id is read when this method is called, not when the Observable is subscribed,
        // so an Observable built before a login or logout keeps the old id.
        // ReaderApplication.onCreate must have run, since it sets the instance.
        return getLueBookChapterRead(chapterId, CommonDataUtils.getUserId(ReaderApplication.getsInstance()));
    }

    /**
     * The overload the default method delegates to; a caller holding a uid can call it directly,
     * and Java picks it by its two arguments.
     */
    @GET("chapter/read")
    Observable<BookReadEntity> getLueBookChapterRead(@Query("chapterid") int chapterId, @Query("uid") String uid);

    /**
     * Takes articleid as an int, while getLueBookToc and getChapterByOrder take it as a String;
     * both end up as the same decimal text in the query.
     */
    @GET("chapter/option")
    Observable<ChapterOptionEntity> getChapterOption(@Query("articleid") int bookId, @Query("uid") String uid);

    /**
     * Buys one chapter by chapterid; autobuy goes as an int form field beside it.
     */
    @FormUrlEncoded
    @POST("chapter/buy")
    Observable<BaseCallBackEntity> buyChapter(@Field("uid") String uid, @Field("chapterid") int chapterid,
                                              @Field("autobuy") int autobuy);

    /**
     * Names the book rather than a chapter and adds buynum; unlike buyChapter, articleid comes
     * before uid in the parameter list.
     */
    @FormUrlEncoded
    @POST("chapter/buyall")
    Observable<BaseCallBackEntity> buyChapters(@Field("articleid") int articleid, @Field("uid") String uid,
                                               @Field("buynum") int buynum);

    // ---- shelf ----

    @GET("shelf")
    Observable<BookShelfListEntity> getBookShelf(@Query("uid") String uid);

    /** ids and commends are comma-joined lists of the same length. */
    @FormUrlEncoded
    @POST("shelf/remove")
    Observable<BookCaseResultEntity> removeBookCase(@Field("uid") String uid, @Field("ids") String ids,
                                                    @Field("commends") String commends);

    /**
     * Adds one id per call as a single string, while removal takes comma-joined lists.
     */
    @FormUrlEncoded
    @POST("shelf/add")
    Observable<BookCaseResultEntity> addBookToShelf(@Field("uid") String uid, @Field("id") String id);

    // ---- sign-in, book vouchers ----

    @GET("signin/detail")
    Observable<SigninDetailEntity> getSigninDetail(@Query("uid") String uid);

    /**
     * Posts uid as its only form field; getSigninDetail reads the same user's state through a
     * query value.
     */
    @FormUrlEncoded
    @POST("signin")
    Observable<SigninResultEntity> signIn(@Field("uid") String uid);

    /**
     * Sends uid as its only query value.
     */
    @GET("shuquan")
    Observable<ShuQuanEntity> getShuQuan(@Query("uid") String uid);

    // ---- login, registration, account ----

    @FormUrlEncoded
    @POST("login")
    Observable<LoginEntity> postLogin(@Field("login") String login, @Field("password") String password,
                                      @Field("uuid") String uuid);

    /** source is "weixin", "qq" or "weibo". */
    @FormUrlEncoded
    @POST("login/third")
    Observable<LoginEntity> thirdLogin(@Field("source") String source, @Field("id") String id,
                                       @Field("username") String username, @Field("uuid") String uuid,
                                       @Field("avatar") String avatar, @Field("unionid") String unionid);

    /**
     * Sends uid as its only query value; getSex and getAvatar below read single parts of the same
     * user by the same uid.
     */
    @GET("user")
    Observable<UserEntity> getUser(@Query("uid") String uid);

    /**
     * Same path as postSex; only the HTTP method tells the read from the write.
     */
    @GET("user/sex")
    Observable<SexEntity> getSex(@Query("uid") String uid);

    /**
     * QQ's union-id lookup. Its host is the setting "qq_server" (file "setting", default
     * R.string.qq_server_url); the answer is a raw JSONP body read by the caller.
     */
    default Observable<ResponseBody> getQQUnionID(String accessToken) {
        // The application instance supplies the context, so callers need no Context of their own.
        Context context = ReaderApplication.getsInstance();
        // The host is read from preferences on every call, so a changed "qq_server" value applies
        // to the next request without a restart; when the key is absent the resource string is
        // used.
        String base = context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getString("qq_server", context.getString(R.string.qq_server_url));
        // The path is joined by plain string concatenation, so the host value must end with a
        // slash; the unionid query value is always 1.
        return getQQUnionID(base + "oauth2.0/me", accessToken, 1);
    }

    @GET
    Observable<ResponseBody> getQQUnionID(@Url String url, @Query("access_token") String accessToken,
                                          @Query("unionid") int unionid);

    /**
     * The mobile number travels as a query value in the URL, not in a body.
     */
    @GET("sms")
    Observable<SmsEntity> getSms(@Query("mobile") String mobile);

    /**
     * pass and repass are both sent as given; nothing in this method compares them.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<RegisteredUserEntity> postUser(@Field("name") String name, @Field("email") String email,
                                              @Field("pass") String pass, @Field("repass") String repass);

    /**
     * The code and the new pass go together in one form with the mobile number.
     */
    @FormUrlEncoded
    @POST("forget")
    Observable<HttpEntity> postForget(@Field("mobile") String mobile, @Field("code") String code,
                                      @Field("pass") String pass);

    /** Sends the reset code by mail. */
    @FormUrlEncoded
    @POST("forget/mail")
    Observable<YanZhengEntity> postForgetMail(@Field("email") String email);

    // ---- profile, messages, feedback, update ----

    /** Multipart upload of the avatar image, part name "pic". */
    @Multipart
    @POST("user/avatar")
    Observable<HttpEntity> postAvatar(@Query("uid") String uid, @Part MultipartBody.Part pic);

    /**
     * Same path as postAvatar; the GET reads, taking uid as a query value.
     */
    @GET("user/avatar")
    Observable<AvatarEntity> getAvatar(@Query("uid") String uid);

    /** sex: 1 man, 2 woman, 3 secret. */
    @FormUrlEncoded
    @POST("user/sex")
    Observable<HttpEntity> postSex(@Field("uid") String uid, @Field("sex") int sex);

    /**
     * The nickname text is form-encoded in the body, so non-ASCII characters are kept.
     */
    @FormUrlEncoded
    @POST("user/nickname")
    Observable<HttpEntity> postNickname(@Field("uid") String uid, @Field("nickname") String nickname);

    /**
     * The old password and both copies of the new one are sent as given; no match check happens
     * here.
     */
    @FormUrlEncoded
    @POST("user/password")
    Observable<HttpEntity> postPassword(@Field("uid") String uid, @Field("oldpwd") String oldpwd,
                                        @Field("newpwd") String newpwd, @Field("renewpwd") String renewpwd);

    /**
     * Pages by page number, like getMyComments below.
     */
    @GET("user/message")
    Observable<MessageEntity> getMessage(@Query("uid") String uid, @Query("page") int page);

    @GET("user/comments")
    Observable<MyCommentEntity> getMyComments(@Query("uid") String uid, @Query("page") int page);

    /**
     * Retrofit leaves out a form field whose value is null, so a null contact sends only uid and
     * content.
     */
    @FormUrlEncoded
    @POST("feedback")
    Observable<HttpEntity> postMessageFeedback(@Field("uid") String uid, @Field("content") String content,
                                               @Field("contact") String contact);

    /**
     * Sends no user id or version value; the answer alone carries the update data.
     */
    @GET("update")
    Observable<UpdateEntity> checkUpdate();

    // ---- top-up, records ----

    @GET("topup")
    Observable<TopUpEntity> getTopUp(@Query("uid") String uid);

    /**
     * Takes no parameters, so the note is the same for every user.
     */
    @GET("topup/note")
    Observable<TopUpNoteEntity> getTopUpNote();

    /**
     * amount is a double that Retrofit writes with Double.toString, so 6 is sent as amount=6.0 and
     * 0.1 as amount=0.1; payType is free text.
     */
    @FormUrlEncoded
    @POST("topup/order")
    Observable<OrderInfoEntity> getOrderNumber(@Field("uid") String uid, @Field("amount") double amount,
                                               @Field("paytype") String payType);

    /**
     * Its answer reuses BookCaseResultEntity, the result type of the shelf calls.
     */
    @GET("topup/result")
    Observable<BookCaseResultEntity> getTopUpResult(@Query("orderid") String orderId);

    /**
     * Sends uid as its only query value.
     */
    @GET("topup/record")
    Observable<TopUpRecordEntity> getTopUpRecord(@Query("uid") String uid);

    /** type is "sale" or "actlog/gift", "actlog/flower", "actlog/vipvote" (kept unescaped). */
    @GET("record/{type}")
    Observable<GeneralRecordEntity> getGeneralRecord(@Path(value = "type", encoded = true) String type,
                                                    @Query("uid") String uid);

    // ---- rewards, votes ----

    @GET("reward")
    Observable<RewardEntity> getReward(@Query("uid") String uid);

    /**
     * The book goes as a String named bookId in the form field articleid; reward is an int.
     */
    @FormUrlEncoded
    @POST("reward")
    Observable<HttpEntity> postReward(@Field("uid") String uid, @Field("reward") int reward,
                                      @Field("articleid") String bookId);

    /** type is "vipvote" or "flower". */
    @GET("vote")
    Observable<VoteEntity> getVote(@Query("type") String type, @Query("uid") String uid);

    /**
     * type takes the same values as getVote's type; num is an int and the book travels as a String
     * articleid.
     */
    @FormUrlEncoded
    @POST("vote")
    Observable<HttpEntity> postVote(@Field("type") String type, @Field("uid") String uid,
                                    @Field("num") int num, @Field("articleid") String articleid);

    // ---- monthly packages ----

    @GET("monthly")
    Observable<MonthlyEntity> getMonthly();

    /**
     * id is an int here, while buyMonthly sends its package as a String baoid.
     */
    @GET("monthly/detail")
    Observable<MonthlyDetailEntity> getMonthlyDetail(@Query("id") int id, @Query("uid") String uid);

    /**
     * autobuy is an int form field, as in buyChapter.
     */
    @FormUrlEncoded
    @POST("monthly/buy")
    Observable<BaseCallBackEntity> buyMonthly(@Field("baoid") String baoid, @Field("uid") String uid,
                                              @Field("autobuy") int autobuy);
}
