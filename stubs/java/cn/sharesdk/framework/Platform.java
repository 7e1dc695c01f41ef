// Stands for ShareSDK (cn.sharesdk), not served by a registry. Sign-in reads the identity set on
// this machine for the platform from <stubs dir>/signin/<platform name>.properties (the stubs dir
// is the system property stubs.dir, else "stubs" under the working directory), with the keys
// userId, userName, userIcon, token and any other the app asks for (unionid); without that file
// the sign-in counts as cancelled. Sharing always succeeds.
package cn.sharesdk.framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Forgets the signed-in identity.
     */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /**
     * Signs in and answers the listener with the identity set for this platform.
     */
    public void showUser(String account) {
        File file = new File(new File(System.getProperty("stubs.dir", "stubs"), "signin"), name + ".properties");
        Properties identity = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            identity.load(in);
        } catch (IOException e) {
            listener.onCancel(this, ACTION_USER_INFOR);
            return;
        }
        db.load(identity);
        HashMap<String, Object> res = new HashMap<>();
        for (Map.Entry<Object, Object> e : identity.entrySet()) {
            res.put((String) e.getKey(), e.getValue());
        }
        listener.onComplete(this, ACTION_USER_INFOR, res);
    }

    public void share(ShareParams params) {
        listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    /**
     * What to share; sharing here always succeeds, so nothing of it is kept.
     */
    public static class ShareParams {
        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setSiteUrl(String siteUrl) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }

        public void setShareType(int shareType) {
        }
    }
}
