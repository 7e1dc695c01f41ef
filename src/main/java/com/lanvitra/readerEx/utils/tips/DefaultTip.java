/*
 * Supplies the four state views for Tips. Each view is inflated lazily from the same tip_nodata
 * layout and cached in its own field, so repeated calls for one state return the same view while
 * different states get separate copies. Separate copies matter because Tips tags each view with
 * its state and adds it to the container on its own, and one view cannot hold two tags or parents.
 */
package com.lanvitra.readerEx.utils.tips;

import android.content.Context;
import android.view.View;

import com.lanvitra.readerEx.R;

/**
 * 默认状态显示的内容
 */
public class DefaultTip extends Tips {

    private Context mContext;
    private View viewLoading;
    private View viewEmpty;
    private View viewNoData;
    private View viewNoInternet;

    public DefaultTip(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public View getViewLoading() {
        if (viewLoading == null){
            viewLoading = View.inflate(mContext, R.layout.tip_nodata, null);
        }
        return viewLoading;
    }

    @Override
    public View getViewEmpty() {
        if (viewEmpty == null) {
            viewEmpty = View.inflate(mContext, R.layout.tip_nodata, null);
        }
        return viewEmpty;
    }

    @Override
    public View getViewNoData() {
        if (viewNoData == null) {
            viewNoData = View.inflate(mContext, R.layout.tip_nodata, null);
        }
        return viewNoData;
    }

    @Override
    public View getViewNoInternet() {

        if (viewNoInternet == null) {
            viewNoInternet = View.inflate(mContext, R.layout.tip_nodata, null);
        }
        return viewNoInternet;
    }

}
