/*
 * Fills the target fragment's tlTabs and vpList fields with the tab layout and the view pager from
 * the view tree, and sets both back to null on unbind. A second unbind call throws, because the
 * first one clears the target reference.
 */
package com.bratelor.council2.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.main_page_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.main_page_viewpager, "field 'vpList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpList = null;
  }
}
