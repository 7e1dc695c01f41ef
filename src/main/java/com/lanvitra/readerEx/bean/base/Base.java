/*
 * Base for JSON entities; the ok flag carries the shared success status.
 */
package com.lanvitra.readerEx.bean.base;

import java.io.Serializable;

//所有基础Json实体类的父类，自动解析公共数据。
public class Base implements Serializable {
    public boolean ok;
}
