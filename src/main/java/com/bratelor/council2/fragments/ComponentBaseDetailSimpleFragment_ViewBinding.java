/*
 * Extends the header binding with the web view, lead text, map and contact table of the simple
 * detail layout. The superclass constructor binds the header fields first. unbind clears this
 * class's fields and target, then calls super.unbind to clear the header fields, so a repeated
 * call throws before reaching the superclass.
 */
package com.bratelor.council2.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bratelor.council2.utils.TextViewTable;
import com.google.android.gms.maps.MapView;

import hu.bratelor.vik_golyahet.R;

public class ComponentBaseDetailSimpleFragment_ViewBinding extends ComponentBaseDetailFragment_ViewBinding {
  private ComponentBaseDetailSimpleFragment target;

  public ComponentBaseDetailSimpleFragment_ViewBinding(ComponentBaseDetailSimpleFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.detail_basic_data_html, "field 'webView'", WebView.class);
    target.leadText = Utils.findRequiredViewAsType(source, R.id.detail_basic_data_text, "field 'leadText'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.detail_basic_data_map, "field 'mapView'", MapView.class);
    target.textViewTable = Utils.findRequiredViewAsType(source, R.id.detail_basic_data_contact_table, "field 'textViewTable'", TextViewTable.class);
  }

  @Override
  public void unbind() {
    ComponentBaseDetailSimpleFragment target = this.target;
    // Each level keeps its own typed target reference, so the subclass and the base class check
    // and clear it separately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.leadText = null;
    target.mapView = null;
    target.textViewTable = null;

    super.unbind();
  }
}
