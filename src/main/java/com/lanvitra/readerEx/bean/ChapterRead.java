package com.lanvitra.readerEx.bean;

import java.io.Serializable;

/**
 * Chapter text as the reader shows and caches it.
 */
public class ChapterRead {

    public static class Chapter implements Serializable {
        public String title;
        public String body;

        public Chapter(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
