package com.lanvitra.readerEx.view.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.view.recyclerview.swipe.OnRefreshListener;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a tip bar over the top of the list for short
 * messages (download progress, hints).
 */
public class EasyRecyclerView extends FrameLayout {

    /**
     * How long showTipViewAndDelayClose keeps the tip up.
     */
    private static final long TIP_DURATION = 2200;

    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView mRecyclerView;
    private TextView mTipView;

    private final Runnable hideTip = new Runnable() {
        @Override
        public void run() {
            mTipView.setVisibility(View.GONE);
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_easy_recyclerview, this);
        mSwipeRefresh = findViewById(R.id.easy_swipe);
        mRecyclerView = findViewById(R.id.easy_list);
        mTipView = findViewById(R.id.easy_tip);
        // Off until a refresh listener is set.
        mSwipeRefresh.setEnabled(false);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecyclerView.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * Pull-down calls the listener and turns refreshing on.
     */
    public void setRefreshListener(final OnRefreshListener listener) {
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setRefreshing(boolean refreshing) {
        mSwipeRefresh.setRefreshing(refreshing);
    }

    /**
     * Shows the tip bar with text until it is hidden.
     */
    public void setTipViewText(String text) {
        removeCallbacks(hideTip);
        mTipView.setText(text);
        mTipView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tip bar after delay milliseconds.
     */
    public void hideTipView(long delay) {
        removeCallbacks(hideTip);
        postDelayed(hideTip, delay);
    }

    public void showTipViewAndDelayClose(String text) {
        setTipViewText(text);
        hideTipView(TIP_DURATION);
    }
}
