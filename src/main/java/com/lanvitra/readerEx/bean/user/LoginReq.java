/*
 * Three public string fields describe a third-party platform login; none has a default value.
 */
package com.lanvitra.readerEx.bean.user;

public class LoginReq {

    /**
     * 平台标识
     */
    public String platform_code;


    /**
     * 平台用户ID
     */
    public String platform_uid;


    /**
     * 平台AccessToken，用于服务端验证用户信息
     */
    public String platform_token;

}
