/*
 * Looks up the category RadioGroup in the inflated layout for AddPlaceFragmentStep4 and fails with
 * an exception if that id is absent or is not a RadioGroup. unbind() clears the field once; a
 * second call throws IllegalStateException.
 */
package com.bratelor.council2.fragments;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class AddPlaceFragmentStep4_ViewBinding implements Unbinder {
  private AddPlaceFragmentStep4 target;

  public AddPlaceFragmentStep4_ViewBinding(AddPlaceFragmentStep4 target, View source) {
    this.target = target;

    target.categoryGroup = Utils.findRequiredViewAsType(source, R.id.add_place_4_category_group, "field 'categoryGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    AddPlaceFragmentStep4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryGroup = null;
  }
}
