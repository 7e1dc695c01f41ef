package com.lanvitra.readerEx.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the reader's side drawer: the chapter list, bookmarks and notes fragments, in the
 * order given.
 */
public class DrawerViewPagerAdapter extends NotePagerAdapter {

    public DrawerViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
