package com.lanvitra.readerEx.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class User {
    @Id()
    private long id;
    private String usedId;
    private String username;
    private String avatar;
    private int egold;
    private int goodnum;
    private int signIn;
    private String sex;
    private boolean isThird;
    @Generated(hash = 1842722155)
    public User(long id, String usedId, String username, String avatar, int egold,
            int goodnum, int signIn, String sex, boolean isThird) {
        this.id = id;
        this.usedId = usedId;
        this.username = username;
        this.avatar = avatar;
        this.egold = egold;
        this.goodnum = goodnum;
        this.signIn = signIn;
        this.sex = sex;
        this.isThird = isThird;
    }
    @Generated(hash = 586692638)
    public User() {
    }
    public long getId() {
        return this.id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getUsedId() {
        return this.usedId;
    }
    public void setUsedId(String usedId) {
        this.usedId = usedId;
    }
    public String getUsername() {
        return this.username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getAvatar() {
        return this.avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public int getEgold() {
        return this.egold;
    }
    public void setEgold(int egold) {
        this.egold = egold;
    }
    public int getGoodnum() {
        return this.goodnum;
    }
    public void setGoodnum(int goodnum) {
        this.goodnum = goodnum;
    }
    public int getSignIn() {
        return this.signIn;
    }
    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }
    public String getSex() {
        return this.sex;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public boolean isThird() {
        return this.isThird;
    }
    public void setThird(boolean isThird) {
        this.isThird = isThird;
    }
    public boolean getIsThird() {
        return this.isThird;
    }
    public void setIsThird(boolean isThird) {
        this.isThird = isThird;
    }
}
