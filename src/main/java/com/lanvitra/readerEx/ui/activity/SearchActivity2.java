/*
 * Search screen that shows hot search words as tappable tags and runs a search when Enter is
 * pressed or a tag is tapped. Matching books appear in a list under a count heading. configViews
 * attaches the presenter, requests the hot words and creates the adapter. initDatas takes an
 * optional search_text extra and searches for it at once. The presenter answers through
 * showHotWordList and showSearchResultList. The search field holds the current query and is kept
 * equal to the input box by the text watcher.
 */
package com.lanvitra.readerEx.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.NewsEntity;
import com.lanvitra.readerEx.entity.SearchHotEntity;
import com.lanvitra.readerEx.ui.contract.SearchHotContract;
import com.lanvitra.readerEx.ui.easyadapter.NewsAdapter;
import com.lanvitra.readerEx.ui.presenter.SearchHotPresenter;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.lanvitra.readerEx.widget.ClearEditText;
import com.lanvitra.readerEx.widget.flowlayout.FlowLayout;

import java.util.List;

import javax.inject.Inject;

public class SearchActivity2 extends BaseActivity implements SearchHotContract.View {

    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.search_prompt)
    TextView searchPrompt;
    @Bind(R.id.tag_hot)
    FlowLayout tag;
    @Bind(R.id.search_input)
    ClearEditText searchInput;
    @Bind(R.id.ll_search_nodata)
    LinearLayout ll_search_nodata;

    @Inject
    protected SearchHotPresenter mPresenter;
    /**
     * Created once in configViews and reused for every search. It is attached to the RecyclerView
     * only when a non-empty result arrives.
     */
    private NewsAdapter adapter;

    /**
     * Current query. It is set from the intent, overwritten on every text change and replaced when
     * a hot tag is tapped.
     */
    private String search = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        // getStringExtra returns null when the extra is absent. In that case no initial search is
        // made.
        search = getIntent().getStringExtra("search_text");
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Returning false lets the input box still handle the key itself after the search
                // request is made.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Reads the field rather than the input box; the text watcher keeps the two
                    // equal.
                    mPresenter.getSearchResultList(SearchActivity2.this.search);
                }
                return false;
            }
        });
        // A prefilled query hides the hot tags and searches straight away.
        if (!NullUtil.isStringEmpty(search)) {
            searchInput.setText(search);
            tag.setVisibility(View.GONE);
            mPresenter.getSearchResultList(search);
        }
    }

    @Override
    public void configViews() {
        // The view is attached first so that the hot-word reply can reach showHotWordList.
        mPresenter.attachView(this);
        mPresenter.getHotWordList();
        listenEvents();
        adapter = new NewsAdapter(mContext);
    }

    private void listenEvents() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text hides the hot tags. An empty box restores the starting state: the
                // result list is cleared, the tags and the hot-search heading show again, and the
                // no-data panel is hidden.
                if (editable.length() > 0) {
                    tag.setVisibility(View.GONE);
                } else {
                    adapter.clear();
                    tag.setVisibility(View.VISIBLE);
                    searchPrompt.setVisibility(View.VISIBLE);
                    searchPrompt.setText("热门搜索");
                    ll_search_nodata.setVisibility(View.GONE);
                }
                // The watcher runs for typing and for setText calls alike, so search always
                // follows the box.
                search = editable.toString();
            }
        });
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @OnClick(R.id.cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showHotWordList(final List<SearchHotEntity.ResultBean> list) {
        // Old tags are removed so that a repeated reply does not add them twice.
        if (tag.getChildCount() > 0) {
            tag.removeAllViews();
        }
        if (!NullUtil.isListEmpty(list)) {

            for (int i = 0; i < list.size(); i++) {
                // The cast requires item_tag to have a TextView as its root view.
                final TextView tv = (TextView) View.inflate(mContext, R.layout.item_tag, null);
                tv.setText(list.get(i).getName());

                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams
                        (ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

                // Sets a 5 dp margin on every side and 10 dp horizontal by 5 dp vertical padding,
                // converted to pixels for the current screen density.
                lp.setMargins(dip2px(mContext, 5), dip2px(mContext, 5),
                        dip2px(mContext, 5), dip2px(mContext, 5));
                tv.setLayoutParams(lp);
                tv.setPadding(dip2px(mContext, 10), dip2px(mContext, 5),
                        dip2px(mContext, 10), dip2px(mContext, 5));

                // The index is copied into a final local so the anonymous listener can capture it.
                final int finalI = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // setText already fires the text watcher, which hides the tags and updates
                        // search. The assignment on the next line sets the same value.
                        searchInput.setText(list.get(finalI).getName());
                        search = list.get(finalI).getName();
                        mPresenter.getSearchResultList(search);
                    }
                });
                tag.addView(tv);
            }
        }
    }

    /**
     * Multiplies dp by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel. For example, 5 dp at density 1.5 gives 7.5 + 0.5 = 8.0, which becomes 8.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void showSearchResultList(List<NewsEntity.ResultBean> result) {
        // Old results are cleared before either branch, so an empty reply leaves no rows listed.
        adapter.clear();
        if(!NullUtil.isListEmpty(result)){
            ll_search_nodata.setVisibility(View.GONE);
            searchPrompt.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.VISIBLE);
            // The coloured span runs from index 3 to length minus 4, which is exactly the count
            // between the three-character prefix and the four-character suffix. With 12 results
            // the string has 9 characters and indices 3 and 4 are coloured.
            SpannableString spanText = new SpannableString("搜索到" + result.size() + "个结果：");
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#35B4EB")),
                    3, spanText.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE );

            searchPrompt.setText(spanText);

            adapter.addAll(result);
            // The adapter, layout manager and item click listener are set again for every
            // non-empty result.
            recyclerview.setAdapter(adapter);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    LueBookDetailActivity.startActivity(mContext, adapter.getItem(position).getId());
                }
            });
        } else {
            // For an empty result, the no-data panel replaces both the list and the prompt.
            ll_search_nodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            searchPrompt.setVisibility(View.GONE);
        }

    }
}
