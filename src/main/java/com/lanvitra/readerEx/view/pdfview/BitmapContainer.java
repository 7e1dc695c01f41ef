/*
 * Cache of bitmaps keyed by integer id, with single removal and full clearing.
 */
package com.lanvitra.readerEx.view.pdfview;

import android.graphics.Bitmap;

public interface BitmapContainer {
    Bitmap get(int id);

    void remove(int id);

    void clear();
}
