package com.lanvitra.readerEx.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the reader's side drawer: the chapter list, bookmarks and notes fragments, in the
 * order given.
 */
public class DrawerViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public DrawerViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
