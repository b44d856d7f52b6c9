/*
 * Sets the name field of a ContactListMemberViewHolder from a source view and clears it again on
 * unbind.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class ContactListMemberViewHolder_ViewBinding implements Unbinder {
    private ContactListMemberViewHolder target;

    public ContactListMemberViewHolder_ViewBinding(ContactListMemberViewHolder target, View source) {
        this.target = target;

        // Throws, naming memberName, if the id is missing or is not a TextView.
        target.memberName = Utils.findRequiredViewAsType(source, R.id.contact_member_name, "field 'memberName'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactListMemberViewHolder target = this.target;
        // A repeated unbind throws, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memberName = null;
    }
}
