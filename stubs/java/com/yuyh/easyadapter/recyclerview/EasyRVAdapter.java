// Stands for EasyAdapter (com.yuyh.easyadapter), not served by a registry: a RecyclerView adapter
// over a list with one row layout, bound by onBindData.
package com.yuyh.easyadapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * This stub takes one row layout and ignores viewType, unlike EasyAdapter, which takes several
 * layout ids and picks one per item.
 */
public abstract class EasyRVAdapter<T> extends RecyclerView.Adapter<EasyRVHolder> {

    protected Context mContext;
    protected List<T> mList;
    protected LayoutInflater mInflater;
    private final int layoutId;

    public EasyRVAdapter(Context context, List<T> list, int layoutId) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    protected abstract void onBindData(EasyRVHolder viewHolder, int position, T item);

    public T getData(int position) {
        return mList.get(position);
    }

    @Override
    public EasyRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EasyRVHolder(mInflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(EasyRVHolder holder, int position) {
        onBindData(holder, position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
