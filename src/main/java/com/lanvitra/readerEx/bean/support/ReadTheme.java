/*
 * Holds one integer theme value in a public mutable field.
 */
package com.lanvitra.readerEx.bean.support;

/**
 * 设置主题实体类
 */
public class ReadTheme {
    public int theme;
}
