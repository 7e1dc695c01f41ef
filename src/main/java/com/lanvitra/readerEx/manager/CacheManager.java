/*
 * Keeps each cached chapter as two files in one directory. saveChapterFile writes the title to a
 * ".title" file, then writes the body to a ".tmp" file and renames that to the path FileUtils
 * gives. getChapterTitle reads the title back through the static read helper, which decodes the
 * whole file as UTF-8. getChapterTitle looks in FileUtils.getBookDir, so it finds a title only
 * when that is the chapter file's parent directory. Both I/O helpers log a failure and return null
 * or false; they do not throw.
 */
package com.lanvitra.readerEx.manager;

import com.lanvitra.readerEx.bean.ChapterRead;
import com.lanvitra.readerEx.utils.FileUtils;
import com.lanvitra.readerEx.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Chapter text kept on disk (path scheme in FileUtils); the title beside it in &lt;chapter&gt;.title.
 */
public class CacheManager {

    /**
     * The instance is created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    /** The chapter's file, or null when it is not cached. */
    public File getChapterFile(String bookId, int chapter) {
        return FileUtils.getChapterFile(bookId, chapter);
    }

    /**
     * Synchronized on the single instance, so two saves never interleave their title, tmp and
     * rename steps. A null title or body is stored as an empty string.
     */
    public synchronized void saveChapterFile(String bookId, int chapter, ChapterRead.Chapter data) {
        File file = FileUtils.getChapterPath(bookId, chapter);
        // FileOutputStream will not create missing directories, so the book directory must exist
        // first; if mkdirs fails, the writes below fail and log.
        file.getParentFile().mkdirs();
        write(new File(file.getParentFile(), chapter + ".title"), data.title == null ? "" : data.title);
        // the text last, so a chapter file is only ever seen complete
        File tmp = new File(file.getParentFile(), chapter + ".tmp");
        // If the body write fails, the rename is skipped and the chapter stays uncached, though
        // its ".title" file may already be written.
        if (write(tmp, data.body == null ? "" : data.body)) {
            tmp.renameTo(file);
        }
    }

    /** The title saved with the chapter, or null. */
    public String getChapterTitle(String bookId, int chapter) {
        File file = new File(FileUtils.getBookDir(bookId), chapter + ".title");
        return file.isFile() ? read(file) : null;
    }

    /**
     * Copies the file in 8192-byte chunks until read returns no more bytes. For example, a
     * 20000-byte file takes reads of 8192, 8192 and 3616. Returns null after logging any
     * IOException.
     */
    public static String read(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Decoded as UTF-8, the same charset write uses.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.e("read " + file + ": " + e);
            return null;
        } finally {
            // A failure to close is ignored, because the content has already been read into
            // memory.
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Creates or truncates the file and writes the text's UTF-8 bytes; an empty string leaves a
     * zero-length file. Returns false when the write fails.
     */
    private static boolean write(File file, String text) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(text.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            LogUtils.e("write " + file + ": " + e);
            return false;
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
