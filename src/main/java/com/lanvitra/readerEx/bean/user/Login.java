/*
 * Login response that adds a user profile and a token string to the inherited ok flag. The nested
 * bean holds the profile fields, and its toString prints them all for logging.
 */
package com.lanvitra.readerEx.bean.user;

import com.lanvitra.readerEx.bean.base.Base;

public class Login extends Base {

    public UserBean user;
    public String token;

    public static class UserBean {

        public String _id;
        public String nickname;
        public String avatar;
        public int exp;
        public int lv;
        public String gender;
        public String type;

        @Override
        public String toString() {
            // Strings appear inside single quotes and numbers bare, so a null field prints as
            // 'null' rather than failing.
            return "UserBean{" +
                    "_id='" + _id + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", exp=" + exp +
                    ", lv=" + lv +
                    ", gender='" + gender + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
