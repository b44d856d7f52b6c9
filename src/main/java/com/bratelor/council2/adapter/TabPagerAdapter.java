package com.bratelor.council2.adapter;

import android.support.v4.a.s;

import com.bratelor.common.util.ResourceUtils;

import java.util.List;

public final class TabPagerAdapter extends s {

    public List<android.support.v4.h.j<android.support.v4.a.h, Integer>> tabs;

    public TabPagerAdapter(android.support.v4.a.m supportFragmentManager,
                           List<android.support.v4.h.j<android.support.v4.a.h, Integer>> tabs) {
        super(supportFragmentManager);
        // The list is kept by reference, so changes the caller makes to it later change the tab
        // count and contents.
        this.tabs = tabs;
    }

    @Override
    public final android.support.v4.a.h a(int position) {
        return tabs.get(position).a;
    }

    @Override
    public final CharSequence b(int position) {
        // The Integer of each tab pair goes to ResourceUtils.getString, so it must be a string
        // resource id.
        return ResourceUtils.getString(tabs.get(position).b.intValue());
    }

    @Override
    public final int c() {
        return tabs.size();
    }

    @Override
    public final int d() {
        return -2;
    }
}
