/*
 * Searches the cached chapter text files of one book for a keyword and returns the chapter of the
 * chosen hit to the caller. startActivity opens the screen for a result and passes the book id.
 * initDatas reads the id and connects the Enter key, and configViews sets up the list and its item
 * click. toSearch scans chapter files from 1 up to the highest-numbered .txt file, gathering
 * snippets from searchKeyword. onSearchResult shows the count and the hits. hitChapters is filled
 * in step with the snippets, so a list position maps back to its chapter number for setResult.
 */
package com.lanvitra.readerEx.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.ui.easyadapter.BookSearchAdapter;
import com.lanvitra.readerEx.utils.FileUtils;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.lanvitra.readerEx.widget.ClearEditText;
import com.lanvitra.readerEx.widget.flowlayout.FlowLayout;

import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

public class BookReadSearchActivity extends BaseActivity {

    public static final String BOOK_ID = "book_id";
    public static final String CHAPTER = "chapter";
    /**
     * This request code comes back with the result, so the calling activity can tell this result
     * apart from others.
     */
    public static final int SEARCH_REQUEST = 6;

    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.search_prompt)
    TextView searchPrompt;
    @Bind(R.id.tag_hot)
    FlowLayout tag;
    @Bind(R.id.search_input)
    ClearEditText searchInput;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ll_search_nodata)
    LinearLayout ll_search_nodata;

    private BookSearchAdapter adapter;
    private boolean isLoading;

    private String bookId = "";
    /**
     * Runs parallel to the adapter's rows: entry n is the 1-based chapter number of row n. It must
     * be rebuilt together with the list, or a click returns the wrong chapter.
     */
    private final List<Integer> hitChapters = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
    }

    public static void startActivity(Activity context, String bookId) {
        context.startActivityForResult(new Intent(context, BookReadSearchActivity.class)
                .putExtra(BOOK_ID, bookId), SEARCH_REQUEST);
    }

    @Override
    public void initDatas() {
        // This replaces the empty default. It becomes null if the intent has no BOOK_ID extra.
        bookId = getIntent().getStringExtra(BOOK_ID);
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    toSearch();
                }
                // Returning false lets the input field handle the key as well.
                return false;
            }
        });
    }

    @Override
    public void configViews() {
        // The search layout is reused here. The hot-tag area is hidden, the prompt is blanked so
        // it can later show the result count, and the cancel button is relabelled to start a
        // search.
        tag.setVisibility(View.GONE);
        searchPrompt.setText("");
        searchPrompt.setHint("");
        cancel.setText("搜索");
        searchPrompt.setBackgroundColor(getResources().getColor(R.color.package_back));

        adapter = new BookSearchAdapter(mContext, "");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // the reader takes the chapter counted from 0
                setResult(RESULT_OK, new Intent().putExtra(CHAPTER, hitChapters.get(position) - 1));
                // Finishing right after setResult hands CHAPTER to the caller. For example, a tap
                // on a row whose hitChapters entry is 3 returns 2.
                finish();
            }
        });
    }

    /**
     * Runs from the bound click and from the Enter key. Reading files, matching and showing the
     * results all happen on the calling thread, so the list only updates after every chapter has
     * been scanned.
     */
    @OnClick(R.id.cancel)
    public void toSearch() {
        // 隐藏软键盘
        ((InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchInput.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

        // After trimming, a blank keyword makes searchKeyword return nothing for every file, so
        // the result shows 0 hits.
        String keyword = searchInput.getText().toString().trim();

        adapter.setKey(keyword);
        isLoading = true;

        // every cached chapter, in order; hitChapters holds each hit's chapter
        int last = 0;
        // File.list returns null when the directory is missing or cannot be read, and that case is
        // treated as having no files, so last stays 0 and no chapter is scanned.
        String[] names = FileUtils.getBookDir(bookId).list();
        for (String name : names == null ? new String[0] : names) {
            // Only the highest number is kept. With 1.txt, 2.txt and 5.txt, the loop below tries 1
            // to 5. A .txt name whose stem is not an integer makes parseInt throw
            // NumberFormatException, and the search ends.
            if (name.endsWith(".txt")) last = Math.max(last, Integer.parseInt(name.substring(0, name.length() - 4)));
        }
        List<String> searchList = new ArrayList<>();
        // Cleared before refilling so that its positions line up with searchList, which
        // onSearchResult loads into a freshly cleared adapter.
        hitChapters.clear();
        for (int i = 1; i <= last; i++) {
            File file = FileUtils.getChapterFile(bookId, i);
            if (file == null) continue;
            for (String hit : searchKeyword(file, keyword)) {
                searchList.add(hit);
                // Added once per snippet, so a chapter with three hits appears three times, in
                // file order.
                hitChapters.add(i);
            }
        }
        onSearchResult(searchList);
    }

    /**
     * Reads the file line by line and returns one snippet for each occurrence of keyword, in file
     * order. On an I/O error, the trace is printed and the snippets found so far are returned.
     */
    public List<String> searchKeyword(File book, String keyword) {
        String line = "";
        LineNumberReader lnr = null;
        List<String> list = new ArrayList<>();
        // an empty keyword would match at the same index forever
        if (NullUtil.isStringEmpty(keyword)) {
            return list;
        }
        try {
            // FileReader decodes with the platform default charset, so the chapter files have to
            // use that encoding for matches to be found.
            lnr = new LineNumberReader(new FileReader(book));
            // Matching is done within each line, so a keyword split across a line break is not
            // found.
            while ((line = lnr.readLine()) != null) {
                int from = 0;
                int idx = -1;
                int count = 0;
                // collect up to 10 characters before and after each match
                while ((idx = line.indexOf(keyword, from)) != -1) {
                    // Window bounds for a match at idx in a line of length len. For idx 15 and len
                    // 40 this gives 5..25. When idx < 10 the start is 0, and when idx + 10 >= len
                    // the end is len.
                    String snippet = line.substring(idx - 10 >= 0 ? idx - 10 : 0, idx + 10 < line.length() ? idx + 10 : line.length());
                    count++;
                    // The search resumes after the whole match, so overlapping matches are
                    // skipped: aa in aaaa is found at 0 and 2 only.
                    from = idx + keyword.length();
                    // The window always holds the match's start, so it is never empty.
                    if (!NullUtil.isStringEmpty(snippet))
                        list.add(snippet);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // lnr is still null if the FileReader constructor threw, and close allows for that.
            close(lnr);
        }
        return list;
    }


    /**
     * A close error is printed and swallowed, so it cannot replace the list already built.
     */
    private void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void onSearchResult(List<String> bookSearchList) {
        isLoading = false;

        adapter.clear();
        // The 5-character prefix and the 3-character suffix limit the coloured span to the digits.
        // For 12 results, the text has 10 characters and the span 5 to 7 covers 12.
        SpannableString spanText = new SpannableString("当前已找到"
                + (!NullUtil.isListEmpty(bookSearchList) ? bookSearchList.size() : 0) + "个结果");
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#35B4EB")),
                5, spanText.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        searchPrompt.setText(spanText);

        // The adapter was already cleared above, so an empty result removes old hits and shows the
        // no-data view instead.
        if (!NullUtil.isListEmpty(bookSearchList)) {
            ll_search_nodata.setVisibility(View.GONE);
            adapter.addAll(bookSearchList);
            adapter.notifyDataSetChanged();
        } else {
            ll_search_nodata.setVisibility(View.VISIBLE);
        }
    }

}
