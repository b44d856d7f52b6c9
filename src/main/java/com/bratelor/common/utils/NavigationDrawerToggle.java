/*
 * Drawer toggle tied to a toolbar. It runs the standard indicator animation on each drawer slide,
 * then forwards the offset to an optional listener. The owner sets the listener through the public
 * field after construction.
 */
package com.bratelor.common.utils;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import hu.bratelor.vik_golyahet.R;

public final class NavigationDrawerToggle extends ActionBarDrawerToggle {

    public SlideListener slideListener;

    public NavigationDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        if (slideListener != null) {
            slideListener.onSlide(slideOffset);
        }
    }

    /**
     * Receives the slide offset, from 0 when the drawer is closed to 1 when it is fully open.
     */
    public interface SlideListener {
        void onSlide(float slideOffset);
    }
}
