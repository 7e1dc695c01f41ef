/*
 * Search tab. initDatas finds the views, sets up a NewsAdapter whose rows open
 * LueBookDetailActivity, and asks SearchHotPresenter for hot words. Those come back through
 * showHotWordList as tappable tags. Typing is mirrored into search and hides the tags. Enter hides
 * the keyboard and requests results for search, which arrive in showSearchResultList. Emptying the
 * input, by the cancel button or by hand, clears the list and shows the hot words again.
 * configViews relies on initDatas having found searchInput, tag and the other views.
 */
package com.lanvitra.readerEx.ui.fragment;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseFragment;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.NewsEntity;
import com.lanvitra.readerEx.entity.SearchHotEntity;
import com.lanvitra.readerEx.ui.activity.LueBookDetailActivity;
import com.lanvitra.readerEx.ui.contract.SearchHotContract;
import com.lanvitra.readerEx.ui.easyadapter.NewsAdapter;
import com.lanvitra.readerEx.ui.presenter.SearchHotPresenter;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.SizeUtil;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.lanvitra.readerEx.widget.flowlayout.FlowLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * The main screen's search tab, on SearchActivity2's layout: hot words as tags while the input is
 * empty, and the books matching a word entered or tapped. cancel clears the input.
 */
public class SearchFragment extends BaseFragment implements SearchHotContract.View {

    @Inject
    SearchHotPresenter mPresenter;

    private TextView searchPrompt;
    private FlowLayout tag;
    private EditText searchInput;
    private RecyclerView recyclerview;
    private LinearLayout llSearchNodata;
    private NewsAdapter adapter;
    /**
     * The input's current text: afterTextChanged keeps it up to date and Enter sends it. It starts
     * empty.
     */
    private String search = "";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter from a new BookComponent built on the app-wide component.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    public void initDatas() {
        // Needs the fragment's layout to be inflated already, since the views are looked up from
        // getView().
        View root = getView();
        searchPrompt = root.findViewById(R.id.search_prompt);
        tag = root.findViewById(R.id.tag_hot);
        searchInput = root.findViewById(R.id.search_input);
        recyclerview = root.findViewById(R.id.recyclerview);
        llSearchNodata = root.findViewById(R.id.ll_search_nodata);
        adapter = new NewsAdapter(mContext);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row's id is the value LueBookDetailActivity is started with.
                LueBookDetailActivity.startActivity(mContext, adapter.getItem(position).getId());
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        // The hot words come back through showHotWordList.
        mPresenter.getHotWordList();
    }

    @Override
    public void configViews() {
        getView().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
            }
        });
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acts only on key-up, so one Enter press sends one request instead of two (one
                // for down, one for up).
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Sends the text afterTextChanged last stored; an empty input sends an empty
                    // string.
                    mPresenter.getSearchResultList(search);
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty input goes back to the hot words.
                if (editable.length() > 0) {
                    // Only the tags are hidden here; the prompt and the result list stay as they
                    // are until results arrive.
                    tag.setVisibility(View.GONE);
                } else {
                    // Drops the old results so they do not show under the hot words.
                    adapter.clear();
                    tag.setVisibility(View.VISIBLE);
                    searchPrompt.setVisibility(View.VISIBLE);
                    // Resets the prompt, which showSearchResultList may have replaced with a count
                    // or hidden.
                    searchPrompt.setText("热门搜索");
                    llSearchNodata.setVisibility(View.GONE);
                }
                // Stored after every change, so Enter searches for the full current text.
                search = editable.toString();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView.
        mPresenter.detachView();
    }

    @Override
    public void showHotWordList(final List<SearchHotEntity.ResultBean> list) {
        // Old tags are removed first, so a second hot-word load replaces the tags instead of
        // adding to them; an empty list leaves the area empty.
        tag.removeAllViews();
        if (NullUtil.isListEmpty(list)) {
            return;
        }
        // The value SizeUtil.dp2px returns for 5 is one spacing unit. Each tag gets a margin of
        // one unit on every side, two units of padding left and right, and one unit top and
        // bottom.
        int five = SizeUtil.dp2px(mContext, 5);
        for (final SearchHotEntity.ResultBean word : list) {
            // Inflated with no parent, so the item layout's own root layout params are not
            // applied; the params set below are used instead.
            TextView tv = (TextView) View.inflate(mContext, R.layout.item_tag, null);
            tv.setText(word.getName());
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(five, five, five, five);
            tv.setLayoutParams(lp);
            tv.setPadding(five * 2, five, five * 2, five);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setText runs afterTextChanged, which hides the tags and sets search.
                    searchInput.setText(word.getName());
                    // Passes the word directly instead of reading search, which setText has
                    // already updated.
                    mPresenter.getSearchResultList(word.getName());
                }
            });
            tag.addView(tv);
        }
    }

    @Override
    public void showSearchResultList(List<NewsEntity.ResultBean> result) {
        // Old results are cleared first, whether or not the new list has rows.
        adapter.clear();
        if (!NullUtil.isListEmpty(result)) {
            llSearchNodata.setVisibility(View.GONE);
            searchPrompt.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.VISIBLE);
            // Only the count is coloured: "搜索到" is 3 chars, "个结果：" 4.
            SpannableString spanText = new SpannableString("搜索到" + result.size() + "个结果：");
            // For 12 results the text is 搜索到12个结果：, length 9, so the span runs from index 3 to 5
            // and colours just "12".
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#35B4EB")),
                    3, spanText.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            searchPrompt.setText(spanText);
            adapter.addAll(result);
        } else {
            // An empty result shows the no-data view and hides both the list and the prompt.
            llSearchNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            searchPrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }
}
