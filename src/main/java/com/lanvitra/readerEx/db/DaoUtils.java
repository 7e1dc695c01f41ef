/*
 * Static helpers over the greenDAO UserDao. Every call fetches the DAO from
 * ReaderApplication.getDaoSession() and keeps no state of its own.
 */
package com.lanvitra.readerEx.db;

import com.lanvitra.readerEx.ReaderApplication;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class DaoUtils {
    /**
     * 存入
     */
    public static void saveUser(User user) {
        // insertOrReplace keys on the @Id field, so a User whose id already exists overwrites that
        // row.
        ReaderApplication.getDaoSession().getUserDao().insertOrReplace(user);
    }

    /**
     * 删除单个用户
     */
    public static void deleteUser(String id) {
        QueryBuilder<User> qb = ReaderApplication.getDaoSession().getUserDao().queryBuilder();
        // Matches on usedId, not the primary key, so every row with that usedId is deleted. User
        // objects already loaded in the session are left in place.
        DeleteQuery<User> bd = qb.where(UserDao.Properties.UsedId.eq(id)).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除所有用户
     */
    public static void deleteAll() {
        ReaderApplication.getDaoSession().getUserDao().deleteAll();
    }

    /**
     * 更新
     */
    public static void updateUser(User user) {
        ReaderApplication.getDaoSession().getUserDao().update(user);
    }

    /**
     * 查询全部
     */
    public static List<User> queryAll() {
        return ReaderApplication.getDaoSession().getUserDao().loadAll();
    }

    /**
     * 查询单个用户
     */
    public static User queryUser(String id) {
        List<User> list = ReaderApplication.getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.UsedId.eq(id)).list();
        // When several rows share the usedId, the first in query order is returned; no match gives
        // null.
        return list.size() > 0 ? list.get(0) : null;
    }
}
