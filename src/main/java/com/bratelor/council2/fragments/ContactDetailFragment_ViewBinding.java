/*
 * Fills the target fragment's name, title and textViewTable fields with the matching views from a
 * view tree, and sets them back to null on unbind. The target reference is cleared first, so a
 * second unbind call throws instead of clearing the fields again.
 */
package com.bratelor.council2.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.TextViewTable;

import hu.bratelor.vik_golyahet.R;

public class ContactDetailFragment_ViewBinding implements Unbinder {
  private ContactDetailFragment target;

  public ContactDetailFragment_ViewBinding(ContactDetailFragment target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.contact_detail_name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.contact_detail_title, "field 'title'", TextView.class);
    target.textViewTable = Utils.findRequiredViewAsType(source, R.id.contact_detail_contact_table, "field 'textViewTable'", TextViewTable.class);
  }

  @Override
  public void unbind() {
    ContactDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.title = null;
    target.textViewTable = null;
  }
}
