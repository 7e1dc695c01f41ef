package com.lanvitra.readerEx.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.bean.support.BookMark;

import java.util.List;

/**
 * The reader's settings, reading progress, bookmarks and notes, kept in the SharedPreferences
 * file "reader_setting". Bookmarks and notes are JSON lists of BookMark per book.
 */
public class SettingManager {

    private static final String FILE = "reader_setting";
    private static volatile SettingManager instance;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SettingManager(Context context) {
        sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static SettingManager getInstance() {
        if (instance == null) {
            synchronized (SettingManager.class) {
                if (instance == null) {
                    instance = new SettingManager(ReaderApplication.getsInstance());
                }
            }
        }
        return instance;
    }

    /** {chapter, start, end} of the last page read; {0, 0, 0} for a book never opened. */
    public synchronized int[] getReadProgress(String bookId) {
        return new int[]{sp.getInt(bookId + "-chapter", 0), sp.getInt(bookId + "-startPos", 0),
                sp.getInt(bookId + "-endPos", 0)};
    }

    public synchronized void saveReadProgress(String bookId, int chapter, int startPos, int endPos) {
        sp.edit().putInt(bookId + "-chapter", chapter).putInt(bookId + "-startPos", startPos)
                .putInt(bookId + "-endPos", endPos).apply();
    }

    public int getReadTheme() {
        return sp.getInt("readTheme", 0);
    }

    public void saveReadTheme(int theme) {
        sp.edit().putInt("readTheme", theme).apply();
    }

    /** Text size, 20..80 (half dp). */
    public int getReadFontSize() {
        return sp.getInt("readFontSize", 36);
    }

    public void saveFontSize(int fontSize) {
        sp.edit().putInt("readFontSize", fontSize).apply();
    }

    public int getReadBrightness() {
        return sp.getInt("readBrightness", 50);
    }

    public void saveReadBrightness(int brightness) {
        sp.edit().putInt("readBrightness", brightness).apply();
    }

    public boolean isAutoBrightness() {
        return sp.getBoolean("autoBrightness", false);
    }

    public void saveAutoBrightness(boolean enable) {
        sp.edit().putBoolean("autoBrightness", enable).apply();
    }

    public boolean isVolumeFlipEnable() {
        return sp.getBoolean("volumeFlip", false);
    }

    /** true: traditional characters (繁), false: simplified (简). */
    public boolean getIsFan() {
        return sp.getBoolean("isFan", false);
    }

    public void saveIsFan(boolean isFan) {
        sp.edit().putBoolean("isFan", isFan).apply();
    }

    /** Line spacing, 0..100. */
    public int getLineSpace() {
        return sp.getInt("lineSpace", 20);
    }

    public void saveLineSpace(int progress) {
        sp.edit().putInt("lineSpace", progress).apply();
    }

    /** Paragraph spacing, 0..100. */
    public int getDuanSpace() {
        return sp.getInt("duanSpace", 20);
    }

    public void saveDuanSpace(int progress) {
        sp.edit().putInt("duanSpace", progress).apply();
    }

    /** Top and bottom margin, 0..100. */
    public int getMarginVertical() {
        return sp.getInt("marginVertical", 20);
    }

    public void saveMarginVertical(int progress) {
        sp.edit().putInt("marginVertical", progress).apply();
    }

    /** Left and right margin, 0..100. */
    public int getMarginHorizontal() {
        return sp.getInt("marginHorizontal", 20);
    }

    public void saveMarginHorizontal(int progress) {
        sp.edit().putInt("marginHorizontal", progress).apply();
    }

    /**
     * Adds a bookmark, or removes the one already at the same place.
     *
     * @return true if added, false if an existing mark was removed
     */
    public synchronized boolean addBookMark(String bookId, BookMark mark) {
        List<BookMark> marks = getBookMarks(bookId);
        for (BookMark m : marks) {
            if (m.chapter == mark.chapter && m.startPos == mark.startPos) {
                marks.remove(m);
                saveList(bookId + "-marks", marks);
                return false;
            }
        }
        marks.add(mark);
        saveList(bookId + "-marks", marks);
        return true;
    }

    /** The book's bookmarks, oldest first (a new list each call). */
    public synchronized List<BookMark> getBookMarks(String bookId) {
        return getList(bookId + "-marks");
    }

    /** The book's notes, oldest first (a new list each call). */
    public synchronized List<BookMark> getBookNotes(String bookId) {
        return getList(bookId + "-notes");
    }

    /** Adds a note; a note on exactly the same text is replaced. */
    public synchronized void addBookNote(String bookId, BookMark note) {
        List<BookMark> notes = getBookNotes(bookId);
        removeSame(notes, note.chapter, note.startPos, note.endPos);
        notes.add(note);
        saveList(bookId + "-notes", notes);
    }

    /** Removes the notes that overlap the text from startPos to endPos of the chapter. */
    public synchronized boolean removeBookNote(String bookId, int chapter, int startPos, int endPos) {
        List<BookMark> notes = getBookNotes(bookId);
        boolean removed = false;
        for (int i = notes.size() - 1; i >= 0; i--) {
            BookMark n = notes.get(i);
            if (n.chapter == chapter && n.startPos < endPos && startPos < n.endPos) {
                notes.remove(i);
                removed = true;
            }
        }
        saveList(bookId + "-notes", notes);
        return removed;
    }

    private void removeSame(List<BookMark> list, int chapter, int startPos, int endPos) {
        for (int i = list.size() - 1; i >= 0; i--) {
            BookMark n = list.get(i);
            if (n.chapter == chapter && n.startPos == startPos && n.endPos == endPos) {
                list.remove(i);
            }
        }
    }

    private List<BookMark> getList(String key) {
        return gson.fromJson(sp.getString(key, "[]"), new TypeToken<List<BookMark>>() {
        }.getType());
    }

    private void saveList(String key, List<BookMark> list) {
        sp.edit().putString(key, gson.toJson(list)).apply();
    }
}
