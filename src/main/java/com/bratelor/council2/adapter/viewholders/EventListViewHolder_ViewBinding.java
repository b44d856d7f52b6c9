/*
 * Fills the five view fields of an EventListViewHolder from a source view, and unbind nulls them
 * so the holder drops the views.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class EventListViewHolder_ViewBinding implements Unbinder {
    private EventListViewHolder target;

    public EventListViewHolder_ViewBinding(EventListViewHolder target, View source) {
        this.target = target;

        // The four text fields must be TextViews; a missing or mistyped view throws with the
        // quoted field name in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'title'", TextView.class);
        target.closed = Utils.findRequiredViewAsType(source, R.id.event_closed, "field 'closed'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'date'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.event_location, "field 'location'", TextView.class);
        // The layout is fetched as a plain View, so only its presence is checked.
        target.layout = Utils.findRequiredView(source, R.id.event_layout, "field 'layout'");
    }

    @Override
    public void unbind() {
        EventListViewHolder target = this.target;
        // Only the first unbind succeeds; target is null afterwards, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.closed = null;
        target.date = null;
        target.location = null;
        target.layout = null;
    }
}
