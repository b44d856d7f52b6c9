/*
 * Holds the views of one event row, its title, closed marker, date, location and the container
 * layout, all bound by id once for reuse by an adapter.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;
import hu.bratelor.vik_golyahet.R;

public class EventListViewHolder extends ItemViewHolder {

    @BindView(R.id.event_title)
    public TextView title;
    @BindView(R.id.event_closed)
    public TextView closed;
    @BindView(R.id.event_date)
    public TextView date;
    @BindView(R.id.event_location)
    public TextView location;

    @BindView(R.id.event_layout)
    public View layout;


    public EventListViewHolder(View view) {
        super(view);
        // Resolves all five BindView fields against view; a missing id throws here.
        ButterKnife.bind(this, view);
    }
}
