/*
 * Serves the fragments and titles from setData to a ViewPager. FragmentStatePagerAdapter asks
 * getItem for a page when it needs one and keeps only the saved state of pages it drops.
 */
package com.raltetix.buildingbrain.util.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over the fragments given to setData, titled for a TabLayout.
 */
public class ViewPagerAdvanceStateAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public ViewPagerAdvanceStateAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the given lists themselves. titles needs at least as many entries as fragments,
     * because getPageTitle looks up the same positions that getCount allows.
     */
    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragments alone.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
