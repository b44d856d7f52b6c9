/*
 * Holds the single text view of an announcement type label row, found by id once when the holder
 * is built.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;
import hu.bratelor.vik_golyahet.R;

public class AnnouncementLabelViewHolder extends ItemViewHolder {

    @BindView(R.id.announcementTypeLabel)
    public TextView announcementTypeLabel;

    public AnnouncementLabelViewHolder(View view) {
        super(view);
        // Binding fails if announcementTypeLabel is missing from the inflated layout.
        ButterKnife.bind(this, view);
    }
}
