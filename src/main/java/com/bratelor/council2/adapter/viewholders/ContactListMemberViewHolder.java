package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;

/**
 * Contact member row that shows only the member's name.
 */
public class ContactListMemberViewHolder extends ItemViewHolder {

    @BindView
    public TextView memberName;



    public ContactListMemberViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
