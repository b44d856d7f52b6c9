/*
 * Lists contact names as rows of a nested recycler; ContactGroupAdapter creates one per group for
 * its member list. Each name opens that contact's detail fragment through MemberClickListener.
 */
package com.bratelor.council2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bratelor.common.adapter.BaseListAdapter;
import com.bratelor.common.adapter2.ItemViewHolder;
import com.bratelor.council2.adapter.viewholders.ContactListMemberViewHolder;
import com.bratelor.council2.rest.model.Contact;

import hu.bratelor.vik_golyahet.R;

import java.util.List;

public final class ContactMemberAdapter extends BaseListAdapter {

    private Context context;

    public ContactMemberAdapter(Context context, List<Contact> items) {
        this.context = context;
        setItems(items);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactListMemberViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_contact_member, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ContactListMemberViewHolder viewHolder = (ContactListMemberViewHolder) (ItemViewHolder) holder;
        // The listener stores the value from the holder's getAdapterPosition() at bind time rather than the
        // position argument. The contact is looked up from that value on click.
        final int memberPosition = viewHolder.getAdapterPosition();

        // The displayed name comes from the position argument, while the click lookup uses
        // memberPosition.
        viewHolder.memberName.setText(((Contact)getItem(position)).name);
        // The listener keeps a reference to this adapter, so the contact is read from the
        // adapter's items only at click time.
        viewHolder.memberName.setOnClickListener(new MemberClickListener(this, memberPosition));

    }
}
