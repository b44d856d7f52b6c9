/*
 * Connects an AddFrameFragment to its inflated view. The constructor finds the index label, the
 * pager and the two page buttons by id, stores them in the fragment's fields and sends button
 * clicks to previousPage and nextPage. unbind reverses this and may be called once, after the
 * constructor; a second call throws.
 */
package com.bratelor.council2.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class AddFrameFragment_ViewBinding implements Unbinder {
  private AddFrameFragment target;

  private View previousButtonView;

  private View nextButtonView;

  public AddFrameFragment_ViewBinding(final AddFrameFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has another type, so the layout must contain all four ids.
    target.index = Utils.findRequiredViewAsType(source, R.id.add_frame_index, "field 'index'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.add_frame_pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.add_frame_previous, "field 'previousButton' and method 'previousPage'");
    target.previousButton = Utils.castView(view, R.id.add_frame_previous, "field 'previousButton'", TextView.class);
    previousButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs previousPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previousPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_frame_next, "field 'nextButton' and method 'nextPage'");
    target.nextButton = Utils.castView(view, R.id.add_frame_next, "field 'nextButton'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextPage();
      }
    });
  }

  @Override
  public void unbind() {
    AddFrameFragment target = this.target;
    // target doubles as the bound flag: it is null only after unbind, which then clears every
    // field the constructor set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index = null;
    target.pager = null;
    target.previousButton = null;
    target.nextButton = null;
    previousButtonView = null;
    nextButtonView = null;
  }
}
