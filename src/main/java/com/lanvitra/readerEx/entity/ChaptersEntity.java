/*
 * Holds one page of a book's chapter list in a nested result: the outer object carries page_count
 * and a ResultBeanX, whose own result is the list of chapters. It does not extend ResultEntity, so
 * there is no code or msg. Each chapter is Serializable and has setters for chapterorder,
 * articlename and is_buy, so a loaded chapter can be updated in place.
 */
package com.lanvitra.readerEx.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a book's chapter list.
 */
public class ChaptersEntity {
    private int page_count;
    private ResultBeanX result;

    public int getPage_count() {
        return page_count;
    }

    public ResultBeanX getResult() {
        return result;
    }

    public static class ResultBeanX {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {
            private int chapterid;
            private int chapterorder;
            private String chaptername;
            private String articlename;
            private int isvip;
            private int saleprice;
            private int is_buy;

            public int getChapterid() {
                return chapterid;
            }

            public int getChapterorder() {
                return chapterorder;
            }

            public void setChapterorder(int chapterorder) {
                this.chapterorder = chapterorder;
            }

            public String getChaptername() {
                return chaptername;
            }

            public String getArticlename() {
                return articlename;
            }

            public void setArticlename(String articlename) {
                this.articlename = articlename;
            }

            public int getSaleprice() {
                return saleprice;
            }

            /**
             * Setting is_buy to 1 makes canRead() return true for this chapter without reloading
             * the list.
             */
            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }

        /** A free chapter, or one the user bought. */
        public boolean canRead() {
            // Only isvip exactly 0 counts as free, and only is_buy exactly 1 counts as bought. For
            // example, isvip 1 with is_buy 0 gives false, and isvip 1 with is_buy 1 gives true.
            return isvip == 0 || is_buy == 1;
        }

        }
    }
}
