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

    target.tlTabs = Utils.a(source, R.id.main_page_tabs, "field 'tlTabs'", TabLayout.class);
    // Binds the tabs and pager from fragment_main, and bindView needs both before linking them.
    target.vpList = Utils.a(source, R.id.main_page_viewpager, "field 'vpList'", ViewPager.class);
  }
}
