package com.lanvitra.readerEx.bean.support;

/**
 * 刷新书架列表事件
 */
public class RefreshCollectionListEvent {
}
