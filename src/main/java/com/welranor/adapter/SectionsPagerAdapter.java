/*
 * Pages map one to one onto the list: page i is the list's i-th fragment, and the page count is
 * the list size.
 */
package com.welranor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A pager over a fixed list of fragments, one page each.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference as passed, and getItem indexes it directly.
     */
    private final List<Fragment> mFragments;

    public SectionsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
