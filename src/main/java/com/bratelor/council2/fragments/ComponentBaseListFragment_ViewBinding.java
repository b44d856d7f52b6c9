/*
 * Fills the target fragment's itemList and itemNoContent fields with views looked up by id in a
 * given view tree, and sets them back to null on unbind. The constructor performs the binding, so
 * unbind may be called only once per binding object.
 */
package com.bratelor.council2.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.NoContent;

import hu.bratelor.vik_golyahet.R;

public class ComponentBaseListFragment_ViewBinding implements Unbinder {
  private ComponentBaseListFragment target;

  public ComponentBaseListFragment_ViewBinding(ComponentBaseListFragment target, View source) {
    this.target = target;

    target.itemList = Utils.findRequiredViewAsType(source, R.id.event_list_recycler, "field 'itemList'", RecyclerView.class);
    target.itemNoContent = Utils.findRequiredViewAsType(source, R.id.event_no_content, "field 'itemNoContent'", NoContent.class);
  }

  @Override
  public void unbind() {
    ComponentBaseListFragment target = this.target;
    // A second unbind finds target already null and fails here instead of silently clearing a
    // fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemList = null;
    target.itemNoContent = null;
  }
}
