/*
 * Fills the target fragment's contactList and contactNoContent fields with the views that have the
 * contact list ids, and clears both fields on unbind. Calling unbind a second time throws, because
 * the target reference is cleared on the first call.
 */
package com.bratelor.council2.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.NoContent;

import hu.bratelor.vik_golyahet.R;

public class ContactListFragment_ViewBinding implements Unbinder {
  private ContactListFragment target;

  public ContactListFragment_ViewBinding(ContactListFragment target, View source) {
    this.target = target;

    target.contactList = Utils.findRequiredViewAsType(source, R.id.contact_list_recycler, "field 'contactList'", RecyclerView.class);
    target.contactNoContent = Utils.findRequiredViewAsType(source, R.id.contact_no_content, "field 'contactNoContent'", NoContent.class);
  }

  @Override
  public void unbind() {
    ContactListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactList = null;
    target.contactNoContent = null;
  }
}
