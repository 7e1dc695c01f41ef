/*
 * Callback that receives the clicked view, its position and the typed item data.
 */
package com.lanvitra.readerEx.common;

import android.view.View;

public interface OnRvItemClickListener<T> {

    public void onItemClick(View view, int position, T data);
}
