package com.lanvitra.readerEx.utils;

import com.lanvitra.readerEx.ReaderApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Book files. A book's chapters live in files/book/&lt;bookId&gt;/&lt;chapter&gt;.txt (plain UTF-8 text);
 * CacheManager writes them and the reader and the in-book search read them.
 */
public class FileUtils {

    public static File getBookDir(String bookId) {
        return new File(ReaderApplication.getsInstance().getFilesDir(), "book" + File.separator + bookId);
    }

    /** Where chapter {@code chapter} of the book is kept, whether it exists or not. */
    public static File getChapterPath(String bookId, int chapter) {
        return new File(getBookDir(bookId), chapter + ".txt");
    }

    /** The chapter's file, or null when it is not cached. */
    public static File getChapterFile(String bookId, int chapter) {
        File file = getChapterPath(bookId, chapter);
        return file.isFile() ? file : null;
    }

    /**
     * An empty file for a text book brought in from outside (another app or a transfer): the
     * whole text becomes chapter 1 of the book named {@code name}.
     */
    public static File createWifiTransferFile(String name) {
        File file = getChapterPath(name, 1);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            LogUtils.e("createWifiTransferFile: " + e);
        }
        return file;
    }

    public static void fileChannelCopy(File src, File dst) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            FileChannel from = in.getChannel();
            FileChannel to = out.getChannel();
            from.transferTo(0, from.size(), to);
        } catch (IOException e) {
            LogUtils.e("fileChannelCopy: " + e);
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Deletes a file or a folder with everything in it. */
    public static void deleteFileOrDirectory(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDirectory(child);
            }
        }
        file.delete();
    }
}
