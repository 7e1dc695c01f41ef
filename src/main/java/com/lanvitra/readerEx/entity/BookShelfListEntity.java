/*
 * Has no ResultEntity envelope, so there is no code or msg, and result is just the list of shelf
 * books.
 */
package com.lanvitra.readerEx.entity;

import com.lanvitra.readerEx.bean.Recommend;
import java.util.List;

/**
 * The user's shelf.
 */
public class BookShelfListEntity {
    private List<Recommend.RecommendBooks> result;

    public List<Recommend.RecommendBooks> getResult() {
        return result;
    }

}
