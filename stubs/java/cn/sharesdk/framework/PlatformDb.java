// Stands for ShareSDK (cn.sharesdk), not served by a registry: the signed-in identity a platform
// holds (keys userId, userName, userIcon, token, and any other such as unionid).
package cn.sharesdk.framework;

import java.util.Properties;

public class PlatformDb {

    private final Properties values = new Properties();

    void load(Properties identity) {
        values.clear();
        values.putAll(identity);
    }

    void clear() {
        values.clear();
    }

    public String get(String key) {
        return values.getProperty(key);
    }

    public String getUserId() {
        return get("userId");
    }

    public String getUserName() {
        return get("userName");
    }

    public String getUserIcon() {
        return get("userIcon");
    }

    public String getToken() {
        return get("token");
    }
}
