/*
 * Holds the one text view of a contact member row, bound by id once when the holder is created.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;
import hu.bratelor.vik_golyahet.R;

public class ContactListMemberViewHolder extends ItemViewHolder {

    @BindView(R.id.contact_member_name)
    public TextView memberName;



    public ContactListMemberViewHolder(View view) {
        super(view);
        // Binding fails if contact_member_name is not in the inflated layout.
        ButterKnife.bind(this, view);
    }

}
