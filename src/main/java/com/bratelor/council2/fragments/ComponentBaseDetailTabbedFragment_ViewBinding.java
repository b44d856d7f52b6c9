/*
 * Extends the header binding with the app bar, tab strip and view pager of the tabbed layout. The
 * superclass constructor binds the header views first. unbind clears these three fields and the
 * target, then calls super.unbind for the header views, and throws IllegalStateException if called
 * again.
 */
package com.bratelor.council2.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class ComponentBaseDetailTabbedFragment_ViewBinding extends ComponentBaseDetailFragment_ViewBinding {
  private ComponentBaseDetailTabbedFragment target;

  public ComponentBaseDetailTabbedFragment_ViewBinding(ComponentBaseDetailTabbedFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // All three ids must exist in the tabbed layout, or binding fails at this point.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.detail_page_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.detail_page_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.detail_page_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ComponentBaseDetailTabbedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
