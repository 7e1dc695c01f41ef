/*
 * Receives a single tap on a page view with its x and y coordinates.
 */
package com.lanvitra.readerEx.view.pdfview;

import android.view.View;

public interface OnPageClickListener {

  /**
   * 单击
   *
   */
  void onPageTap(View v, float x, float y);
}
