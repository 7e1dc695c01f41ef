/*
 * Loads and lists one kind of record for the current user, the kind being a string set through
 * newInstance. initDatas reads that string, attaches the injected presenter, requests the records
 * and then prepares a tip helper over the list. The presenter answers through setRecordList or
 * showError, and an empty result or an error shows a no-data tip over the list. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.lanvitra.readerEx.ui.actlog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseFragment;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.GeneralRecordMultipleItem;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.adapter.GeneralRecordMultipleItemAdapter;
import com.lanvitra.readerEx.ui.generalrecord.GeneralRecordContract;
import com.lanvitra.readerEx.ui.generalrecord.GeneralRecordPresenter;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.tips.DefaultTip;
import com.lanvitra.readerEx.utils.tips.TipHelper;
import com.lanvitra.readerEx.utils.tips.Tips;

import java.util.List;

import javax.inject.Inject;

public class GeneralRecordFragment extends BaseFragment implements GeneralRecordContract.View {

    @Inject
    GeneralRecordPresenter mPresenter;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.main_title)
    RelativeLayout mainTitle;
    private DefaultTip tip;
    private TipHelper tipHelper;
    private GeneralRecordMultipleItemAdapter adapter;
    /**
     * Stays empty when the arguments hold no type, and the empty string is then sent to the
     * presenter.
     */
    private String type = "";

    /**
     * The kind is kept in the arguments bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static GeneralRecordFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        GeneralRecordFragment fragment = new GeneralRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_top_up_record;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {
        // Guards against a presenter that has not been injected yet. initDatas also calls
        // attachView on the presenter directly.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void initDatas() {
        // getArguments is read without a null check, so the fragment must be created through
        // newInstance or otherwise be given arguments.
        if (getArguments().containsKey("type")) {
            type = getArguments().getString("type");
        }
        mPresenter.attachView(this);
        // tipHelper is created two lines below. showError and setRecordList rely on the
        // result arriving after initDatas returns.
        mPresenter.getGeneralRecord(type, CommonDataUtils.getUserId(mContext));
        // The title bar inside this fragment's layout is hidden.
        mainTitle.setVisibility(View.GONE);
        tip = new DefaultTip(mContext);
        tipHelper = new TipHelper(recyclerview, tip);
    }

    @Override
    public void configViews() {

    }

    @Override
    public void showError() {
        // Shows the no-data tip; setRecordList also calls this for an empty list.
        tipHelper.showTip(Tips.TYPE_NO_DATA);
    }

    @Override
    public void complete() {

    }


    @Override
    public void setRecordList(List<GeneralRecordMultipleItem> generalRecordMultipleItemList) {
        // Each result installs a new adapter and layout manager instead of updating the previous
        // adapter.
        adapter = new GeneralRecordMultipleItemAdapter(generalRecordMultipleItemList);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        // An empty list still gets an adapter, and then the no-data tip is shown over it.
        // Otherwise any earlier tip is hidden.
        if(NullUtil.isListEmpty(generalRecordMultipleItemList)){
            showError();
        }else {
            tipHelper.hideTip();
        }
    }

    @Override
    public void showToast(String text) {
        T.showShort(mContext, text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound against the root view the base class returns, so they are set before
        // that view is handed back.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields stay null until the next onCreateView.
        ButterKnife.unbind(this);
    }
}
