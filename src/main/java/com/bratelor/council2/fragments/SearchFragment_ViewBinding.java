/*
 * Binds SearchFragment's tab layout and view pager fields by id, throwing when a view is missing
 * or of the wrong type. The search field is not bound here, since it comes from MainActivity.
 * unbind clears both fields and the target reference, so calling it twice does nothing more.
 */
package com.bratelor.council2.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class SearchFragment_ViewBinding implements Unbinder
{
    private SearchFragment target;
    
    public SearchFragment_ViewBinding(final SearchFragment target, final View source)
    {
        this.target = target;

        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.main_page_tabs, "field 'tlTabs'", TabLayout.class);
        target.vpList = Utils.findRequiredViewAsType(source, R.id.main_page_viewpager, "field 'vpList'", ViewPager.class);
    }

    @Override
    public void unbind()
    {
        SearchFragment target = this.target;
        this.target = null;
        if (target != null)
        {
            target.tlTabs = null;
            target.vpList = null;
        }
    }

}
