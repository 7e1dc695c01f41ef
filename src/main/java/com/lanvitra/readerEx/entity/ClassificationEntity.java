/*
 * Lists categories grouped under captions. The result is a list of groups, each with a caption and
 * its children, and each child has an int id, a name, a count num and a list of cover strings.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * The categories, grouped by caption.
 */
public class ClassificationEntity extends ResultEntity<List<ClassificationEntity.ResultBean>> {
    public static class ResultBean {
        private String caption;
        private List<ChildrenBean> children;

        public String getCaption() {
            return caption;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private int id;
            private String name;
            private int num;
            /**
             * cover is a list rather than one string, and it is null when the answer omits it.
             */
            private List<String> cover;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }

            public List<String> getCover() {
                return cover;
            }

        }
    }
}
