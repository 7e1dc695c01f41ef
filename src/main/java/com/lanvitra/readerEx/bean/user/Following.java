/*
 * Extends Base, so it inherits the ok flag, and adds a list of followed users, each with id,
 * nickname, avatar and counts.
 */
package com.lanvitra.readerEx.bean.user;

import com.lanvitra.readerEx.bean.base.Base;

import java.util.List;

public class Following extends Base {

    public List<FollowingsBean> followings;

    public static class FollowingsBean {

        public String _id;
        public String nickname;
        public String avatar;
        public int followings;
        public int followers;
        public int tweets;
    }
}
