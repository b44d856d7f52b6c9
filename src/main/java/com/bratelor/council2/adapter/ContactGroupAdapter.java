package com.bratelor.council2.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bratelor.common.adapter.BaseListAdapter;
import com.bratelor.common.adapter2.ItemViewHolder;
import com.bratelor.council2.adapter.viewholders.ContactListGroupViewHolder;
import com.bratelor.council2.rest.model.ContactGroup;

import hu.bratelor.vik_golyahet.R;

import java.util.List;

/**
 * A basic adapter that provides views for a collection of groups.
 */
public final class ContactGroupAdapter extends BaseListAdapter {

    /**
     * A context for inflating view for the recycler.
     */
    private Context context;

    /**
     * ContactGroupAdapter class constructor.
     * @param context context used to inflate view for the recycler
     * @param items a list of data that is displayed in the recycler
     */
    public ContactGroupAdapter(Context context, List<ContactGroup> items) {
        this.context = context;
        setItems(items);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactListGroupViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_contact_group, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ContactListGroupViewHolder viewHolder = (ContactListGroupViewHolder) (ItemViewHolder) holder;

        // Every bind makes a new member adapter and layout manager. This way a recycled group row
        // never shows the members of the group it showed before.
        final ContactGroup group = (ContactGroup) getItem(position);
        viewHolder.groupName.setText(group.name);
        // The background is set on every bind so recycled rows all get the same group colour.
        viewHolder.groupName.setBackgroundResource(R.color.contact_group_background);
        // The nested list shows exactly group.contacts; the list object is passed on as it is.
        viewHolder.groupMembers.setAdapter(new ContactMemberAdapter(context, group.contacts));
        viewHolder.groupMembers.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));

    }

}
