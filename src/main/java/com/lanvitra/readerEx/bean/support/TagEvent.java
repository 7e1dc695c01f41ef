/*
 * Event that carries a single tag string, set by the constructor.
 */
package com.lanvitra.readerEx.bean.support;

/**
 * 标签页点击事件
 */
public class TagEvent {

    public String tag;

    public TagEvent(String tag) {
        this.tag = tag;
    }
}
