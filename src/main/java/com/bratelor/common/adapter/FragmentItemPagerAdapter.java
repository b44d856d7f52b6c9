/*
 * Backs a view pager with a list of FragmentProvider items and asks the item at a position for its
 * fragment whenever that page is built. A null list is replaced by an empty one. Every page
 * reports POSITION_NONE, so any change to the items rebuilds all pages. saveState returns null, so
 * the adapter keeps no fragment state across a restore.
 */
package com.bratelor.common.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bratelor.common.FragmentProvider;

import java.util.ArrayList;
import java.util.List;

public final class FragmentItemPagerAdapter<T extends FragmentProvider> extends FragmentStatePagerAdapter {
    protected List<T> items;

    public FragmentItemPagerAdapter(FragmentManager fm, List<T> items) {
        super(fm);

        // The list is kept, not copied, so the caller's later changes reach the pager.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final Fragment getItem(int pos) {
        Fragment frag = null;
        if (items != null)
            frag = items.get(pos).getFragment();

        return frag;
    }

    /* -2 for every item, so no page keeps its position when the items change */
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }
}
