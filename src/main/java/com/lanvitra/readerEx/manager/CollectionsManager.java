/*
 * Stores the collected books as one JSON array under the key "books". Each change reads the whole
 * list, edits it in memory and writes the whole array back. The public methods are synchronized on
 * the one lazily built instance, so within this process no read-modify-write cycle loses another's
 * change. Removing a book also deletes its directory through FileUtils.
 */
package com.lanvitra.readerEx.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.bean.Recommend;
import com.lanvitra.readerEx.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The books collected on this device (a JSON list in SharedPreferences file "collection").
 */
public class CollectionsManager {

    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile CollectionsManager instance;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private CollectionsManager(Context context) {
        sp = context.getSharedPreferences("collection", Context.MODE_PRIVATE);
    }

    public static CollectionsManager getInstance() {
        if (instance == null) {
            synchronized (CollectionsManager.class) {
                if (instance == null) {
                    // Built from the application object, so the manager does not hold on to any
                    // activity.
                    instance = new CollectionsManager(ReaderApplication.getsInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Parses the stored JSON on every call and returns a new list each time. It returns an empty
     * list when nothing has been saved yet.
     */
    public synchronized List<Recommend.RecommendBooks> getCollectionList() {
        return gson.fromJson(sp.getString("books", "[]"),
                new TypeToken<List<Recommend.RecommendBooks>>() {
                }.getType());
    }

    private void save(List<Recommend.RecommendBooks> list) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // the next getCollectionList sees the new list.
        sp.edit().putString("books", gson.toJson(list)).apply();
    }

    /** Removes the book from the collection and deletes its cached chapters. */
    public synchronized void remove(String bookId) {
        List<Recommend.RecommendBooks> list = getCollectionList();
        // Walks backwards so that removing an entry does not skip the next one. Every entry with
        // this id is removed, duplicates included.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (bookId.equals(list.get(i)._id)) {
                list.remove(i);
            }
        }
        save(list);
        // The cache directory is deleted even when the id was not in the collection.
        FileUtils.deleteFileOrDirectory(FileUtils.getBookDir(bookId));
    }

    /** Stamps the collected book as read now. */
    public synchronized void setRecentReadingTime(String bookId) {
        List<Recommend.RecommendBooks> list = getCollectionList();
        for (Recommend.RecommendBooks bean : list) {
            if (bookId.equals(bean._id)) {
                // Every matching entry gets a millisecond-precision local timestamp. The list is
                // saved even when nothing matched.
                bean.recentReadingTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                        .format(new Date());
            }
        }
        save(list);
    }
}
