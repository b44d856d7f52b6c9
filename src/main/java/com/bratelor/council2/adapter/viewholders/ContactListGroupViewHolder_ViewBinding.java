/*
 * Assigns the name and nested list fields of a ContactListGroupViewHolder from a source view, and
 * unbind nulls both so the holder lets go of them.
 */
package com.bratelor.council2.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class ContactListGroupViewHolder_ViewBinding implements Unbinder {
    private ContactListGroupViewHolder target;

    public ContactListGroupViewHolder_ViewBinding(ContactListGroupViewHolder target, View source) {
        this.target = target;

        target.groupName = Utils.findRequiredViewAsType(source, R.id.contact_group_name, "field 'groupName'", TextView.class);
        // The nested list must be a RecyclerView, otherwise the typed lookup throws naming
        // groupMembers.
        target.groupMembers = Utils.findRequiredViewAsType(source, R.id.contact_group_members, "field 'groupMembers'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactListGroupViewHolder target = this.target;
        // Only the first unbind succeeds; target is already null on a second call, which throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupName = null;
        target.groupMembers = null;
    }
}
