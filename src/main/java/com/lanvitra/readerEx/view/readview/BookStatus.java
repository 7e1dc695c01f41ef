/*
 * States a paged reader can reach at a book or chapter boundary: no earlier or later page, a page
 * or chapter still to request, a failed load, or success.
 */
package com.lanvitra.readerEx.view.readview;

/**
 * 显示状态：翻页上一页的时候，正在加载上一章节，但是上一章节翻页到最后一页是加载失败的；
 * 有上一页，有下一页但是下一页未加载，有下一页但下一页未加载失败；有下一章但未加载
 *
 */
public enum BookStatus {
    // 没有上一面，第一章第一页
    NO_PRE_PAGE,
    // 没有下一面，以这里的最后一章第后一页为终止页
    NO_NEXT_PAGE,
    // 下一页无法读取
    NEXT_PAGE_CANNOT_READ,

    // 有下一面，但是未加载，或者加载中
    NEED_REQUEST_NEXT_PAGE,
    // 有下一章，但是未加载，或者加载中
    NEED_REQUEST_NEXT_CHAPTER,
    // 有上一章，但是未加载
    NEED_REQUEST_PRE_CHAPTER,


    // 上一章加载失败
    PRE_CHAPTER_LOAD_FAILURE,
    // 下一章加载失败
    NEXT_CHAPTER_LOAD_FAILURE,
    LOAD_SUCCESS


}
