package com.bratelor.common.adapter;

import android.os.Parcelable;
import android.support.v4.a.h;
import android.support.v4.a.m;
import android.support.v4.a.s;

import com.bratelor.common.FragmentProvider;

import java.util.ArrayList;
import java.util.List;

public final class FragmentItemPagerAdapter<T extends FragmentProvider> extends s {
    protected List<T> items;

    /**
     * A null list becomes an empty one; otherwise the caller's list is kept as it is.
     */
    public FragmentItemPagerAdapter(m fm, List<T> items) {
        super(fm);

        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public final int c() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final h a(int pos) {
        h frag = null;
        // Throws for a position outside the list.
        if (items != null)
            frag = items.get(pos).getFragment();

        return frag;
    }

    /* -2 for every item, so no page keeps its position when the items change */
    @Override
    public final int d() {
        return -2;
    }

    @Override
    public final Parcelable b() {
        return null;
    }
}
