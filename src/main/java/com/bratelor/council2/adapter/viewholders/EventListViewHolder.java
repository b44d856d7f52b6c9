package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;

public class EventListViewHolder extends ItemViewHolder {

    @BindView
    public TextView title, closed, date, location;

    @BindView
    public View layout;


    public EventListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
