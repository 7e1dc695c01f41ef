/*
 * Shows a full-screen popup of share targets (WeChat Moments, QQ, Weibo, WeChat) and sends the
 * content set by setShareContent to the one tapped, using ShareSDK. A click shares only when a
 * title has been set, and every click closes the popup. ShareSDK reports the outcome through
 * oneKeyShareCallback, which turns it into a message code for mhandler. mhandler then closes the
 * popup and shows a toast for success, failure or cancel. Callers should call setShareContent, and
 * setType if needed, before the popup can be clicked.
 */
package com.lanvitra.readerEx.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.utils.LogUtils;
import com.lanvitra.readerEx.utils.NullUtil;
import com.mob.MobSDK;

import java.util.HashMap;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    private Activity context;
    private View view;
    private String title, content, image, url;
    private int type;

    public SharePopupWindow(Activity context) {
        super(context);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_share, null);
        setContentView(view);
        // Filling the screen lets view_dismiss cover the area around the buttons, so a tap there
        // closes the popup.
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // An empty background drawable is set together with focusable and outside-touchable so
        // taps outside the content and the back key can close the popup.
        setBackgroundDrawable(new BitmapDrawable());

        btn_share_cancel = view.findViewById(R.id.btn_share_cancel);
        view_dismiss = view.findViewById(R.id.view_dismiss);
        ll_share_qq = view.findViewById(R.id.ll_share_qq);
        ll_share_weibo = view.findViewById(R.id.ll_share_weibo);
        ll_share_wechat = view.findViewById(R.id.ll_share_wechat);
        ll_share_friend = view.findViewById(R.id.ll_share_friend);

        btn_share_cancel.setOnClickListener(this);
        view_dismiss.setOnClickListener(this);
        ll_share_friend.setOnClickListener(this);
        ll_share_qq.setOnClickListener(this);
        ll_share_weibo.setOnClickListener(this);
        ll_share_wechat.setOnClickListener(this);

    }

    /**
     * Must be called before a click; with no title, onClick skips sharing and only dismisses.
     */
    public void setShareContent(String title, String content, String image, String url) {
        this.title = title;
        this.content = content;
        this.image = image;
        this.url = url;
    }

    /**
     * 0 and 1 pick share types 4 and 1 for each platform; any other value leaves the share type
     * unset.
     */
    public void setType(int type){
        this.type=type;
    }

    Button btn_share_cancel;
    View view_dismiss;

    LinearLayout ll_share_qq, ll_share_weibo, ll_share_wechat, ll_share_friend;

    @Override
    public void onClick(View v) {
        // An empty title is the guard for the whole share path, so a popup shown before
        // setShareContent just closes.
        if (!NullUtil.isStringEmpty(title)) {
            // MobSDK is initialized on every sharing click, before any platform is looked up.
            MobSDK.init(context.getApplicationContext());
            switch (v.getId()) {
                case R.id.ll_share_friend:
                    Platform.ShareParams momentsSp = new Platform.ShareParams();
                    momentsSp.setTitle(title);
                    momentsSp.setText(content);
                    // Moments is the only target given the site URL, the title URL and the plain
                    // URL together.
                    momentsSp.setSiteUrl(url);
                    momentsSp.setTitleUrl(url);
                    if (!NullUtil.isStringEmpty(image)) {
                        momentsSp.setImageUrl(image);
                    }
                    momentsSp.setUrl(url);
                    if(type==0){
                        momentsSp.setShareType(4);
                    }else if(type==1){
                        momentsSp.setShareType(1);
                    }
                    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechatMoments.setPlatformActionListener(oneKeyShareCallback);
                    wechatMoments.share(momentsSp);
                    break;
                case R.id.ll_share_qq:
                    Platform.ShareParams qqSp = new Platform.ShareParams();
                    qqSp.setTitle(title);
                    qqSp.setText(content);
                    if (!NullUtil.isStringEmpty(image)) {
                        qqSp.setImageUrl(image);
                    }
                    // QQ receives the link only as the title URL.
                    qqSp.setTitleUrl(url);
                    if(type==0){
                        qqSp.setShareType(4);
                    }else if(type==1){
                        qqSp.setShareType(1);
                    }
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(oneKeyShareCallback);
                    qq.share(qqSp);
                    break;
                case R.id.ll_share_weibo:
                    Platform.ShareParams weiboShare = new Platform.ShareParams();
                    weiboShare.setTitle(title);
                    weiboShare.setText(content);
                    weiboShare.setUrl(url);
                    if (!NullUtil.isStringEmpty(image)) {
                        weiboShare.setImageUrl(image);
                    }
                    if(type==0){
                        weiboShare.setShareType(4);
                    }else if(type==1){
                        weiboShare.setShareType(1);
                    }
                    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    weibo.setPlatformActionListener(oneKeyShareCallback);
                    weibo.share(weiboShare);
                    break;
                case R.id.ll_share_wechat:
                    Platform.ShareParams wechatSp = new Platform.ShareParams();
                    wechatSp.setUrl(url);
                    wechatSp.setTitle(title);
                    wechatSp.setText(content);
                    if (!NullUtil.isStringEmpty(image)) {
                        wechatSp.setImageUrl(image);
                    }
                    if(type==0){
                        wechatSp.setShareType(4);
                    }else if(type==1){
                        wechatSp.setShareType(1);
                    }
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(oneKeyShareCallback);
                    wechat.share(wechatSp);
                    break;
            }
        }
        dismiss();
    }

    /**
     * ShareSDK callbacks only post codes to mhandler (1 success, 2 error, 3 cancel), so toasts and
     * dismiss run on the handler's thread, not in the callback.
     */
    PlatformActionListener oneKeyShareCallback = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int action, Throwable t) {
            Message msg = Message.obtain();
            msg.what = 2;
            // The error carries the action in arg2 and the Throwable in obj; the handler reads
            // only obj.
            msg.arg2 = action;
            msg.obj = t;
            mhandler.sendMessage(msg);
            t.printStackTrace();
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            mhandler.sendEmptyMessage(1);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            mhandler.sendEmptyMessage(3);
        }
    };

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the popup, normally the UI thread.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    SharePopupWindow.this.dismiss();
                    Toast.makeText(context, "分享成功！", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    SharePopupWindow.this.dismiss();
                    Throwable t = (Throwable) msg.obj;
                    String expName = t.getClass().getSimpleName();

                    // Compares the exception's simple class name, so these three WeChat errors are
                    // caught without importing their classes and all get the install-WeChat toast.
                    if ("WechatClientNotExistException".equals(expName)
                            || "WechatTimelineNotSupportedException".equals(expName)
                            || "WechatFavoriteNotSupportedException".equals(expName)) {
                        Toast.makeText(context, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other error shows its message appended to the failure text.
                        Toast.makeText(context, "分享失败：" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    LogUtils.e(t.getMessage());
                    break;
                case 3:
                    SharePopupWindow.this.dismiss();
                    Toast.makeText(context, "分享取消！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }


    };


}
