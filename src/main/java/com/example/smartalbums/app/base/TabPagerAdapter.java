/*
 * Feeds a tab pager: page count and pages come from the fragment list, and each tab title is the
 * titles entry at the same index, or null for all tabs when no array was given.
 */
package com.example.smartalbums.app.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages the given fragments, titled by the same index of titles (none when titles is null).
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-null titles array must be at least as long as the fragment list, or this index
        // throws.
        return titles == null ? null : titles[position];
    }
}
