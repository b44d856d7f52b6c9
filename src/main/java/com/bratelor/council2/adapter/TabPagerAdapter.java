/*
 * Serves pager tabs from a list of pairs of fragment and string resource id. The title of each tab
 * is looked up from the pair's second value.
 */
package com.bratelor.council2.adapter;

import android.support.v4.app.FragmentStatePagerAdapter;

import com.bratelor.common.util.ResourceUtils;

import java.util.List;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is kept by reference and read on every call, so changes made to it are shown after
     * notifyDataSetChanged.
     */
    public List<Pair<Fragment, Integer>> tabs;

    public TabPagerAdapter(FragmentManager supportFragmentManager,
                           List<Pair<Fragment, Integer>> tabs) {
        super(supportFragmentManager);
        this.tabs = tabs;
    }

    @Override
    public final Fragment getItem(int position) {
        return tabs.get(position).first;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return ResourceUtils.getString(tabs.get(position).second);
    }

    @Override
    public final int getCount() {
        return tabs.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Reporting no fixed position makes notifyDataSetChanged rebuild each page through
        // getItem.
        return POSITION_NONE;
    }
}
