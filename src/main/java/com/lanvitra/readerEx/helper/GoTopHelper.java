package com.lanvitra.readerEx.helper;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;

/**
 * Brings a RecyclerView back to a position (the top when 0): far away it first jumps near the
 * target, then smooth-scrolls the rest of the way.
 */
public class GoTopHelper extends AsyncTask<Integer, Void, Integer> {
    private static final int SMOOTH_RANGE = 10;
    private final RecyclerView recyclerView;

    public GoTopHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        return params.length > 0 && params[0] != null ? params[0] : 0;
    }

    @Override
    protected void onPostExecute(Integer position) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm != null && lm.getChildCount() > 0) {
            int current = lm.getPosition(lm.getChildAt(0));
            if (current - position > SMOOTH_RANGE) {
                recyclerView.scrollToPosition(position + SMOOTH_RANGE);
            }
        }
        recyclerView.smoothScrollToPosition(position);
    }
}
