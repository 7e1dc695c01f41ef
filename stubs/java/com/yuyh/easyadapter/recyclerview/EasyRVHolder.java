// Stands for EasyAdapter (com.yuyh.easyadapter), not served by a registry: the row holder of
// EasyRVAdapter, with chained setters for the row's child views.
package com.yuyh.easyadapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

public class EasyRVHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public EasyRVHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public EasyRVHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public EasyRVHolder setImageDrawableRes(int viewId, int drawableRes) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableRes);
        return this;
    }

    /**
     * Loads the image at url cropped to a circle, showing placeholder until it has come.
     */
    public EasyRVHolder setCircleImageUrl(int viewId, String url, int placeholder) {
        ImageView view = getView(viewId);
        Glide.with(itemView.getContext()).load(url).placeholder(placeholder)
                .transform(new GlideCircleTransform(itemView.getContext())).into(view);
        return this;
    }

    public EasyRVHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public EasyRVHolder setOnItemViewClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }
}
