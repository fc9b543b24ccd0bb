package com.garsaria.prl_app.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter of the home tab: one page per fragment of the list, in list order.
 */
public class HomeMenuViewPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public HomeMenuViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when it holds none for the position yet,
        // and reuses the one it has after that.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for a position.
        return fragments == null ? 0 : fragments.size();
    }
}
