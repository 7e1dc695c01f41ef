/*
 * Serializable bookmark holding chapter, excerpt range, note and highlight color; the string
 * fields default to non-null values.
 */
package com.lanvitra.readerEx.bean.support;

import java.io.Serializable;

/**
 * 书签实体类
 */
public class BookMark implements Serializable {

    public String title;                     //所属章节名
    public String desc = "";                 //摘要
    public int chapter;                      //章节位置 ( 第几章节 )
    public int startPos;                     //文章相对摘要的起始位置
    public int endPos;                       //文章相对摘要的终止位置
    public String time = "";                 //操作发生的时间
    public String note = "";                 //添加的笔记
    /**
     * A hex RGB string, so any code that parses it must accept the "#RRGGBB" form.
     */
    public String color = "#FFA300";         //摘要颜色
}
