/*
 * Finds the four header views of ComponentBaseDetailFragment in the inflated view by id and
 * assigns them to the fragment's fields; Utils.findRequiredViewAsType fails when an id is missing
 * or has the wrong type. unbind nulls those fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.bratelor.council2.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class ComponentBaseDetailFragment_ViewBinding implements Unbinder {
  private ComponentBaseDetailFragment target;

  public ComponentBaseDetailFragment_ViewBinding(ComponentBaseDetailFragment target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'title'", TextView.class);
    target.subcategory = Utils.findRequiredViewAsType(source, R.id.detail_grey_category, "field 'subcategory'", TextView.class);
    target.subcategoryAccent = Utils.findRequiredViewAsType(source, R.id.detail_accent_category, "field 'subcategoryAccent'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComponentBaseDetailFragment target = this.target;
    // Checking and then clearing target makes each binding usable for exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.subcategory = null;
    target.subcategoryAccent = null;
  }
}
