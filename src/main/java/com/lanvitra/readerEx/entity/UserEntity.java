package com.lanvitra.readerEx.entity;

import com.lanvitra.readerEx.db.DaoUtils;
import com.lanvitra.readerEx.db.User;

/**
 * The user's account: name, e-mail, avatar, balance (egold), book vouchers (goodnum) and sign-in
 * streak (signin).
 */
public class UserEntity {
    private ResultBean result;
    /** Built once by getUser(), so changes made to it before saving are kept. */
    private transient User user;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The account as a local db.User, keyed by the uid (id and usedId). The sex arrives by a
     * separate call and the server does not tell third-party accounts apart, so the sex and the
     * third-party mark already stored for this user are kept.
     */
    public User getUser() {
        if (user == null) {
            String uid = String.valueOf(result.getUid());
            User old = DaoUtils.queryUser(uid);
            user = new User(result.getUid(), uid, result.getUsername(), result.getAvatar(), result.getEgold(),
                    result.getGoodnum(), result.getSignin(), old == null ? null : old.getSex(), old != null && old.isThird());
        }
        return user;
    }

    public static class ResultBean {
        private int uid;
        private String username;
        private String email;
        private String avatar;
        private int egold;
        private int goodnum;
        private int signin;

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getEgold() {
            return egold;
        }

        public int getGoodnum() {
            return goodnum;
        }

        public int getSignin() {
            return signin;
        }
    }
}
