package com.lanvitra.readerEx.bean.support;

/**
 * 用于刷新收藏图标的事件
 */
public class RefreshCollectionIconEvent {
}
