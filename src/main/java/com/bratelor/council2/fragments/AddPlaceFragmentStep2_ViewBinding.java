/*
 * Connects an AddPlaceFragmentStep2 to its view by storing the EditTextTable in the fragment;
 * unbind clears it and throws if called a second time.
 */
package com.bratelor.council2.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.EditTextTable;

import hu.bratelor.vik_golyahet.R;

public class AddPlaceFragmentStep2_ViewBinding implements Unbinder {
  private AddPlaceFragmentStep2 target;

  public AddPlaceFragmentStep2_ViewBinding(AddPlaceFragmentStep2 target, View source) {
    this.target = target;

    // The lookup throws an exception when the layout has no edit_text_table view of that type.
    target.editTextTable = Utils.findRequiredViewAsType(source, R.id.edit_text_table, "field 'editTextTable'", EditTextTable.class);
  }

  @Override
  public void unbind() {
    AddPlaceFragmentStep2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextTable = null;
  }
}
