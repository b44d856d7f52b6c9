/*
 * Fills the target fragment's title, image and textViewTable fields with views looked up by id. It
 * also attaches a click listener on the add-to-calendar view that calls the fragment's
 * addToCalendar. unbind clears the fields and the stored view reference, and it throws if it is
 * called a second time.
 */
package com.bratelor.council2.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.TextViewTable;

import hu.bratelor.vik_golyahet.R;

public class EventDetailFragment_ViewBinding implements Unbinder {
  private EventDetailFragment target;

  /**
   * Kept so that unbind can release the view the listener was attached to.
   */
  private View addCalendarView;

  public EventDetailFragment_ViewBinding(final EventDetailFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.event_detail_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.event_detail_image, "field 'image'", ImageView.class);
    target.textViewTable = Utils.findRequiredViewAsType(source, R.id.event_detail_contact_table, "field 'textViewTable'", TextViewTable.class);
    addCalendarView = Utils.findRequiredView(source, R.id.event_add_calendar, "method 'addToCalendar'");
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so
    // rapid taps do not add the event to the calendar twice.
    addCalendarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToCalendar();
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.textViewTable = null;

    addCalendarView = null;
  }
}
