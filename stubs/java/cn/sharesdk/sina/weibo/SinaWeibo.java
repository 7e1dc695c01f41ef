// Stands for ShareSDK (cn.sharesdk), not served by a registry: the name of the SinaWeibo platform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
