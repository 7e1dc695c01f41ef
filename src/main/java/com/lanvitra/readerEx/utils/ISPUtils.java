/*
 * Contract for reading and writing keyed values in named preference files.
 */
package com.lanvitra.readerEx.utils;

/**
 * 存取SP的接口
 */

public interface ISPUtils {
    Object get(String key, Object defaultObject, String fileName);

    Object put(String key, Object value, String fileName);
}
