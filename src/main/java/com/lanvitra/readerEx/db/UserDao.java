/*
 * Maps User objects to rows of the USER table and back for greenDAO. createTable lays out the
 * columns in the order of Properties. bindValues writes an entity into a statement by 1-based
 * index (ordinal + 1), and both readEntity methods read a cursor row at offset + ordinal, so all
 * four must change together. After an insert, updateKeyAfterInsert hands the new row id back to
 * the entity. DaoSession builds the instance with its own clone of the config, and DaoMaster calls
 * the static create and drop methods.
 */
package com.lanvitra.readerEx.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER", kept by hand in greenDAO 3.2.2's generated form (no generator runs).
 * The key is User's primitive id, column "_id".
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * The SQL in createTable and dropTable spells the name itself, so a rename must touch those
     * strings too.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. Id alone is the primary key and
         * maps to "_id"; the others map to upper-case column names.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property UsedId = new Property(1, String.class, "usedId", false, "USED_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Egold = new Property(4, int.class, "egold", false, "EGOLD");
        public final static Property Goodnum = new Property(5, int.class, "goodnum", false, "GOODNUM");
        public final static Property SignIn = new Property(6, int.class, "signIn", false, "SIGN_IN");
        public final static Property Sex = new Property(7, String.class, "sex", false, "SEX");
        public final static Property IsThird = new Property(8, boolean.class, "isThird", false, "IS_THIRD");
    }

    /**
     * DaoSession uses the two-argument form below, which also ties the DAO to its session.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER" (...), so
        // a second call does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns from primitive fields (id, egold, goodnum, signIn, isThird) are NOT NULL, while
        // String columns accept NULL, which bindValues relies on when a String field is null.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"USED_ID\" TEXT," + // 1: usedId
                "\"USERNAME\" TEXT," + // 2: username
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"EGOLD\" INTEGER NOT NULL ," + // 4: egold
                "\"GOODNUM\" INTEGER NOT NULL ," + // 5: goodnum
                "\"SIGN_IN\" INTEGER NOT NULL ," + // 6: signIn
                "\"SEX\" TEXT," + // 7: sex
                "\"IS_THIRD\" INTEGER NOT NULL );"); // 8: isThird
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error;
        // DevOpenHelper.onUpgrade passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first matters because null Strings are skipped below. Without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
        // Indexes run one above each Property ordinal, so index 1 is _id and, for example, Egold
        // (ordinal 4) binds at 5.
        stmt.bindLong(1, entity.getId());

        String usedId = entity.getUsedId();
        if (usedId != null) {
            stmt.bindString(2, usedId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        stmt.bindLong(5, entity.getEgold());
        stmt.bindLong(6, entity.getGoodnum());
        stmt.bindLong(7, entity.getSignIn());

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
        // The boolean is stored as 1 or 0, and readEntity turns it back with getShort != 0.
        stmt.bindLong(9, entity.getIsThird() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Wraps the raw statement so both statement types share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row's slice, wherever the query's columns start.
        return cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User from the slice starting at offset. Nullable text columns become null,
        // and a row whose column offset + 8 holds 1 gives isThird true.
        User entity = new User( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // usedId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
                cursor.getInt(offset + 4), // egold
                cursor.getInt(offset + 5), // goodnum
                cursor.getInt(offset + 6), // signIn
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sex
                cursor.getShort(offset + 8) != 0 // isThird
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Same mapping as above, written into an existing User instead of a new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUsedId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEgold(cursor.getInt(offset + 4));
        entity.setGoodnum(cursor.getInt(offset + 5));
        entity.setSignIn(cursor.getInt(offset + 6));
        entity.setSex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsThird(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // For a row inserted as rowid 7, the entity's id becomes 7 and 7 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity has no id to read, so null is returned instead.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Asking whether a User has a key is not supported, and every call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on User rows.
        return true;
    }
}
