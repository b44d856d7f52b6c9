/*
 * Opens the detail fragment of a contact when its name row is clicked. The contact is read from
 * the adapter at the position stored when the listener was created.
 */
package com.bratelor.council2.adapter;

import android.view.View;

import com.bratelor.council2.MainActivity;
import com.bratelor.council2.fragments.ContactDetailFragment;
import com.bratelor.council2.rest.model.Contact;

final class MemberClickListener implements View.OnClickListener {
    final ContactMemberAdapter adapter;
    final int position;

    MemberClickListener(ContactMemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity activity1 = MainActivity.getInstance();
        activity1.switchFragment(ContactDetailFragment.newInstance((Contact) adapter
                .getItem(position)), "ContactDetailFragment");
    }
}
