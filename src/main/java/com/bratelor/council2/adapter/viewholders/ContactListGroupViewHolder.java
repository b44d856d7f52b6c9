/*
 * Holds a contact group row, the group's name and a nested RecyclerView, both bound by id when the
 * holder is made.
 */
package com.bratelor.council2.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;
import hu.bratelor.vik_golyahet.R;

public class ContactListGroupViewHolder extends ItemViewHolder {

    @BindView(R.id.contact_group_name)
    public TextView groupName;

    @BindView(R.id.contact_group_members)
    public RecyclerView groupMembers;



    public ContactListGroupViewHolder(View view) {
        super(view);
        // Binding fails if contact_group_name or contact_group_members is absent from the layout.
        ButterKnife.bind(this, view);
    }

}
