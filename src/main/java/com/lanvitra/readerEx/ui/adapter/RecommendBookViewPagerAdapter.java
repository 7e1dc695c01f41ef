/*
 * Splits one list of recommended books into pages of pageCount books. Each page is a 4-column
 * RecyclerView. getCount and instantiateItem use the same page size, so the last page gets
 * whatever is left over.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.TuijianEntity;
import com.lanvitra.readerEx.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 *  推荐书籍ViewPager
 * 
 */
public class RecommendBookViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<TuijianEntity.ResultBean> list;
    // 每页显示的数量
    private int pageCount;

    /**
     * The list stays null until setData is called, and getCount reports 0 pages until then.
     */
    public RecommendBookViewPagerAdapter(Context context, int pageCount) {
        this.context = context;
        this.pageCount = pageCount;
    }

    public RecommendBookViewPagerAdapter(Context context, List<TuijianEntity.ResultBean> list, int pageCount) {
        this.context = context;
        this.list = list;
        this.pageCount = pageCount;
    }

    /**
     * The first call keeps the caller's list object itself. Later calls clear that same list and
     * copy the new data into it. Neither path refreshes the pager.
     */
    public void setData(List<TuijianEntity.ResultBean> data) {
        if (list == null) {
            list = data;
        } else {
            list.clear();
            list.addAll(data);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.layout_viewpager_recommend_book, null);
        RecyclerView rv_recommend = view.findViewById(R.id.rv_recommend);

        List<TuijianEntity.ResultBean> bookList = new ArrayList<>();
        // If everything fits on one page, that page shows the whole list. Otherwise a page takes a
        // slice. Example: with pageCount 8 and 20 books, page 2 takes indices 16 to 19, which is 4
        // books.
        if (list.size() <= pageCount) {
            bookList.addAll(list);
        } else {
            for (int i = position * pageCount; i < (position + 1) * pageCount && i < list.size(); i++) {
                bookList.add(list.get(i));
            }
        }

        // Each call builds a new view, adapter and decoration, so item spacing is never added
        // twice to the same RecyclerView.
        RecommendBookItemAdapter adapter = new RecommendBookItemAdapter(context, bookList);
        rv_recommend.setAdapter(adapter);
        rv_recommend.setLayoutManager(new GridLayoutManager(context, 4));
        rv_recommend.addItemDecoration(new SpaceItemDecoration(15));
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // pageCount must be positive, because it is used as a divisor. Example: 20 books at 8 per
        // page gives 19/8+1 = 3 pages. An empty list gives (-1)/8+1 = 1, an empty page.
        return list == null ? 0 : (list.size() - 1) / pageCount + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // 数据更新Item改变
        return POSITION_NONE;
    }
}
