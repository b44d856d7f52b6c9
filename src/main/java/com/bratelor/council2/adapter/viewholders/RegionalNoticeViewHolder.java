package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;

/**
 * Notice row with title, date and message text, filled by RegionalNoticeAdapter for every view
 * type except -2.
 */
public class RegionalNoticeViewHolder extends ItemViewHolder {

    @BindView
    public TextView title;

    @BindView
    public TextView date;

    @BindView
    public TextView message;

    public RegionalNoticeViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
