/*
 * ButterKnife binder for MainActivityBase. The constructor finds the three bound views in the
 * source view and assigns them to the activity's fields; the library lookups throw when a required
 * view is missing or has the wrong type. unbind clears those fields again.
 */
package com.bratelor.council2;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import hu.bratelor.vik_golyahet.R;
import butterknife.internal.Utils;

public class MainActivityBase_ViewBinding implements Unbinder {
    private MainActivityBase target;

    public MainActivityBase_ViewBinding(MainActivityBase target, View source) {
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.navMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.navigationMenu, "field 'navMenuRecyclerView'", RecyclerView.class);
        target.fragmentContainer = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
    }

    @Override
    public void unbind() {
        MainActivityBase target = this.target;
        // A second unbind throws because target has already been cleared. Setting target to null
        // first marks this binder as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.navMenuRecyclerView = null;
        target.fragmentContainer = null;
    }
}
