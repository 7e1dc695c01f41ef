/*
 * Keeps the items in a list and adds at most one footer row after them, whose content is chosen by
 * the status held in the inner Footer. addAll passes each page's size to the footer, which
 * switches between MORE and NO_MORE; binding the footer while in MORE posts one onLoadMore to the
 * main thread, and the next addData, hide, pause, resume or clear lets it ask again. Every status
 * change calls notifyDataSetChanged, so getItemCount and getItemViewType see the footer row appear
 * or go. addAll only moves the footer once setMore and setPageCount have been called; pauseMore
 * shows the error view either way.
 */
package com.lanvitra.readerEx.view.recyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over an ArrayList, with an optional footer row that shows the load-more,
 * no-more or error view. The footer's state is kept by an EventDelegate: each added page decides
 * it (a page shorter than the page count means the end), pauseMore shows the error view (a tap
 * on it loads again).
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Negative so it never equals the 0 that getItemViewType returns for every data row;
     * onCreateItemViewHolder therefore always gets viewType 0.
     */
    private static final int TYPE_FOOTER = -100;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected List<T> mObjects = new ArrayList<>();
    protected Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * The one footer for this adapter; its status changes call this adapter's
     * notifyDataSetChanged.
     */
    private final Footer mEventDelegate = new Footer();

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    /**
     * Builds the holder of a data row.
     */
    public abstract BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    // ---- data ----

    public void add(T object) {
        mObjects.add(object);
        notifyDataSetChanged();
    }

    /**
     * Adds one page: its size against the page count decides the footer.
     */
    public void addAll(Collection<? extends T> collection) {
        // A null page counts as empty: with a page count of 20 it gives count 0 and the footer
        // turns to NO_MORE.
        int count = collection == null ? 0 : collection.size();
        if (count > 0) {
            mObjects.addAll(collection);
        }
        // Also clears the loading flag, so the next shown MORE footer may ask for another page.
        mEventDelegate.addData(count);
        notifyDataSetChanged();
    }

    public void remove(T object) {
        mObjects.remove(object);
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        // Hides the footer; the next addAll decides its status again from that page's size.
        mEventDelegate.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /**
     * A copy of the items: changing the returned list leaves the adapter as it is.
     */
    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    // ---- footer ----

    /**
     * Turns load-more on: the view of layoutRes shows at the end of a full page and asks the
     * listener for the next page when it scrolls into sight.
     */
    public void setMore(@LayoutRes int layoutRes, OnLoadMoreListener listener) {
        // The view is inflated once here and moved into the footer frame each time it is bound.
        mEventDelegate.setMore(inflate(layoutRes), listener);
    }

    public void setNoMore(@LayoutRes int layoutRes) {
        mEventDelegate.setNoMore(inflate(layoutRes));
    }

    public void setError(@LayoutRes int layoutRes) {
        mEventDelegate.setErrorMore(inflate(layoutRes));
    }

    public void pauseMore() {
        mEventDelegate.pauseLoadMore();
    }

    public void hideFooter() {
        mEventDelegate.hideFooter();
    }

    public void setPageCount(int pageCount) {
        mEventDelegate.setPageCount(pageCount);
    }

    private View inflate(int layoutRes) {
        // The throwaway FrameLayout parent lets the layout's own layout params be read, while
        // attachToRoot false leaves the view without a parent.
        return LayoutInflater.from(mContext).inflate(layoutRes, new FrameLayout(mContext), false);
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // The footer row counts only if the current status has a view: 20 items in MORE give 21,
        // in HIDE or with that status's view never set they give 20.
        return mObjects.size() + (mEventDelegate.footerView() != null ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // With at most one footer row, only position mObjects.size() reaches this branch.
        if (position >= mObjects.size()) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder is an empty frame; bindFooter puts the view of the current status into
        // it, so one holder serves all three states.
        if (viewType == TYPE_FOOTER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder<Object>(frame) {
                @Override
                public void setData(Object data) {
                }
            };
        }
        // The position is read at click time because rows are reused and moved; NO_POSITION and
        // positions past the data skip the footer and rows being removed.
        final BaseViewHolder holder = onCreateItemViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION
                        && position < mObjects.size()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Footer binds go to the Footer; data rows get the item at their position.
        if (holder.getItemViewType() == TYPE_FOOTER) {
            mEventDelegate.bindFooter((FrameLayout) holder.itemView);
            return;
        }
        holder.setData(getItem(position));
    }

    /**
     * In a grid the footer takes the whole row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Needs the layout manager set before the adapter is attached; otherwise getLayoutManager
        // is not a GridLayoutManager here and no lookup is installed.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 columns the footer spans 3 and each data row spans 1.
                    return getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * The footer states. The footer is hidden until load-more is set and a page is added; with
     * no page count set, added data leaves the footer as it is.
     */
    private class Footer implements EventDelegate {
        /**
         * HIDE is the start state and means no footer row.
         */
        private static final int HIDE = 0, MORE = 1, NO_MORE = 2, ERROR = 3;

        private View moreView, noMoreView, errorView;
        private OnLoadMoreListener loadMoreListener;
        private int status = HIDE;
        private int pageCount;
        private boolean isLoadingMore;
        private final Handler handler = new Handler(Looper.getMainLooper());

        View footerView() {
            switch (status) {
                case MORE:
                    return moreView;
                case NO_MORE:
                    return noMoreView;
                case ERROR:
                    return errorView;
                default:
                    return null;
            }
        }

        /**
         * A view can have only one parent, so it is taken out of any earlier frame before being
         * added; if it already sits in this frame nothing is moved.
         */
        void bindFooter(FrameLayout frame) {
            View view = footerView();
            if (view == null) {
                frame.removeAllViews();
                return;
            }
            if (view.getParent() != frame) {
                frame.removeAllViews();
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                frame.addView(view);
            }
            // Every bind in MORE calls loadMore; isLoadingMore keeps repeated binds from asking
            // twice.
            if (status == MORE) {
                loadMore();
            }
        }

        /**
         * Asks for the next page once per shown footer. Posted, so the listener never changes
         * the list while the RecyclerView lays it out.
         */
        private void loadMore() {
            if (isLoadingMore || loadMoreListener == null) {
                return;
            }
            isLoadingMore = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again when the post runs, since the status may have turned to HIDE,
                    // NO_MORE or ERROR in between.
                    if (status == MORE && loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            });
        }

        private void setStatus(int newStatus) {
            // Notifies only on a real change: two full pages in a row stay MORE without a second
            // footer notify.
            if (status != newStatus) {
                status = newStatus;
                notifyDataSetChanged();
            }
        }

        @Override
        public void setErrorMore(View view) {
            errorView = view;
            // A tap on the error view goes back to MORE and asks again.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resumeLoadMore();
                }
            });
        }

        @Override
        public void setMore(View view, OnLoadMoreListener listener) {
            moreView = view;
            loadMoreListener = listener;
        }

        @Override
        public void setNoMore(View view) {
            noMoreView = view;
        }

        @Override
        public void hideFooter() {
            // Each state change clears the flag so a later MORE footer can ask again.
            isLoadingMore = false;
            setStatus(HIDE);
        }

        @Override
        public void addData(int count) {
            isLoadingMore = false;
            // Without a listener or a positive page count, added data only clears the flag.
            if (loadMoreListener == null || pageCount <= 0) {
                return;
            }
            // With a page count of 20: a page of 20 gives MORE, a page of 7 or an empty page gives
            // NO_MORE.
            setStatus(count >= pageCount ? MORE : NO_MORE);
        }

        @Override
        public void stopLoadMore() {
            // Goes to NO_MORE whatever the size of the last page.
            isLoadingMore = false;
            setStatus(NO_MORE);
        }

        @Override
        public void pauseLoadMore() {
            isLoadingMore = false;
            setStatus(ERROR);
        }

        @Override
        public void resumeLoadMore() {
            isLoadingMore = false;
            setStatus(MORE);
            // Asks at once only while the more view still sits in a footer frame; otherwise the
            // rebind started by setStatus shows it and asks then.
            if (moreView != null && moreView.getParent() != null) {
                loadMore();
            }
        }

        @Override
        public void clear() {
            isLoadingMore = false;
            setStatus(HIDE);
        }

        @Override
        public void setPageCount(int pageCount) {
            // Zero or less turns off the page-size check in addData.
            this.pageCount = pageCount;
        }
    }
}
