package com.lanvitra.readerEx.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Bottom tabs: the i-th RadioButton of the group stands for the i-th fragment. Checking a button
 * shows its fragment in the container (added on first use) and hides the others. The tab of the
 * button checked at construction, or the first, is shown at once. The Context is not needed.
 */
public class FragmentTabUtils implements RadioGroup.OnCheckedChangeListener {
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    private final int containerId;
    private final RadioGroup rgs;
    private final OnRgsExtraCheckedChangedListener listener;
    private int currentTab = -1;

    public FragmentTabUtils(FragmentManager fragmentManager, List<Fragment> fragments, int containerId,
                            RadioGroup rgs, OnRgsExtraCheckedChangedListener listener, Context context) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerId = containerId;
        this.rgs = rgs;
        this.listener = listener;
        int index = indexOf(rgs.getCheckedRadioButtonId());
        showTab(index < 0 ? 0 : index);
        rgs.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = indexOf(checkedId);
        if (index < 0) {
            return;
        }
        showTab(index);
        if (listener != null) {
            listener.OnRgsExtraCheckedChanged(group, checkedId, index);
        }
    }

    /**
     * Shows fragment idx and hides every other added fragment. Showing the current tab again does
     * nothing.
     */
    public void showTab(int idx) {
        if (idx == currentTab || idx < 0 || idx >= fragments.size()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == idx) {
                if (!fragment.isAdded()) {
                    ft.add(containerId, fragment);
                } else {
                    // Tell the fragments, as a pager would, which one the user sees now.
                    fragment.setUserVisibleHint(true);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
                fragment.setUserVisibleHint(false);
            }
        }
        // Run at once, so isAdded() is right for the next switch.
        ft.commitNowAllowingStateLoss();
        currentTab = idx;
    }

    private int indexOf(int checkedId) {
        for (int i = 0; i < rgs.getChildCount(); i++) {
            if (rgs.getChildAt(i).getId() == checkedId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Told after a checked change has switched the tab; index is the button's position.
     */
    public interface OnRgsExtraCheckedChangedListener {
        void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
    }
}
