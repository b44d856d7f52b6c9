/*
 * Fills the target fragment's eventList and eventNoContent fields with the views that have the
 * event list ids, and clears them on unbind. A repeated unbind throws because the target reference
 * is already null.
 */
package com.bratelor.council2.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.NoContent;

import hu.bratelor.vik_golyahet.R;

public class EventListFragment_ViewBinding implements Unbinder {
  private EventListFragment target;

  public EventListFragment_ViewBinding(EventListFragment target, View source) {
    this.target = target;

    target.eventList = Utils.findRequiredViewAsType(source, R.id.event_list_recycler, "field 'eventList'", RecyclerView.class);
    target.eventNoContent = Utils.findRequiredViewAsType(source, R.id.event_no_content, "field 'eventNoContent'", NoContent.class);
  }

  @Override
  public void unbind() {
    EventListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventList = null;
    target.eventNoContent = null;
  }
}
