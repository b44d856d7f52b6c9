/*
 * Holds the views of one regional notice row, its title, date and message, which
 * RegionalNoticeAdapter fills on each bind.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;
import hu.bratelor.vik_golyahet.R;

public class RegionalNoticeViewHolder extends ItemViewHolder {

    @BindView(R.id.notice_title)
    public TextView title;

    @BindView(R.id.notice_date)
    public TextView date;

    @BindView(R.id.notice_message)
    public TextView message;

    public RegionalNoticeViewHolder(View view) {
        super(view);
        // Resolves the three BindView fields against view and fails for any id missing from the
        // layout.
        ButterKnife.bind(this, view);
    }

}
