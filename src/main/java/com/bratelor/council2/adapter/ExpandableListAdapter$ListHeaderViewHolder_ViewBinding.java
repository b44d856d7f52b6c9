/*
 * Wires ListHeaderViewHolder's three view fields to views found by id in the row, and nulls them
 * again on unbind.
 */
package com.bratelor.council2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class ExpandableListAdapter$ListHeaderViewHolder_ViewBinding implements Unbinder {
  private ExpandableListAdapter.ListHeaderViewHolder target;

  public ExpandableListAdapter$ListHeaderViewHolder_ViewBinding(ExpandableListAdapter.ListHeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, so the list_header layout must contain all
    // three ids.
    target.header_layout = Utils.findRequiredView(source, R.id.header_layout, "field 'header_layout'");
    target.header_title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'header_title'", TextView.class);
    target.btn_expand_toggle = Utils.findRequiredViewAsType(source, R.id.btn_expand_toggle, "field 'btn_expand_toggle'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpandableListAdapter.ListHeaderViewHolder target = this.target;
    // unbind works only once: target is cleared first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_layout = null;
    target.header_title = null;
    target.btn_expand_toggle = null;
  }
}
