package com.bratelor.common.utils;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.b_2;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Base toggle with an optional hook that receives the slide offset.
 */
public final class NavigationDrawerToggle extends b_2 {

    public SlideListener slideListener;

    public NavigationDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar);
    }

    @Override
    public final void  a(View drawerView, float slideOffset) {
        super.a(drawerView, slideOffset);
        if (slideListener != null) {
            slideListener.onSlide(slideOffset);
        }
    }

    public interface SlideListener {
        void onSlide(float slideOffset);
    }
}
