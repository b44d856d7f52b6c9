package com.bratelor.council2.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;

/**
 * Contact group row with the group name and a nested RecyclerView that lists the group's members.
 */
public class ContactListGroupViewHolder extends ItemViewHolder {

    @BindView
    public TextView groupName;

    @BindView
    public RecyclerView groupMembers;



    public ContactListGroupViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
