/*
 * Binds seven identical rows of views, numbered 1 to 7, from an inflated layout into an
 * AddPlaceFragmentStep3 and routes their events back to it. Each row contributes a name view and a
 * separator held as plain View, start and end TextViews whose clicks go to target.onClick, and a
 * CheckBox whose state changes go to target.onCheckedChanged. The constructor does every lookup
 * and listener setup in one pass, and the views that got listeners are kept in private fields
 * until unbind() clears them. unbind() may run once; a second call throws IllegalStateException.
 */
package com.bratelor.council2.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class AddPlaceFragmentStep3_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value here is how unbind() detects that
   * the bindings were already cleared.
   */
  private AddPlaceFragmentStep3 target;

  /**
   * Each of the 21 private view fields keeps one view that received a listener (the start, end or
   * box of a row); they are written only in the constructor and set back to null in unbind().
   */
  private View place1startView;

  private View place1endView;

  private View place1boxView;

  private View place2startView;

  private View place2endView;

  private View place2boxView;

  private View place3startView;

  private View place3endView;

  private View place3boxView;

  private View place4startView;

  private View place4endView;

  private View place4boxView;

  private View place5startView;

  private View place5endView;

  private View place5boxView;

  private View place6startView;

  private View place6endView;

  private View place6boxView;

  private View place7startView;

  private View place7endView;

  private View place7boxView;

  /**
   * Works row by row in a fixed order. The first of the 35 ids that is missing from source, or
   * whose view has the wrong widget type, stops construction with an IllegalStateException from
   * Utils whose message includes the given description. A layout change therefore fails at bind
   * time rather than later.
   */
  public AddPlaceFragmentStep3_ViewBinding(final AddPlaceFragmentStep3 target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, so it always refers to the view of the block
    // currently being set up.
    View view;
    // Name and separator are bound without any type check, so the target's place1name and
    // place1separator fields must be declared with a type that accepts a plain View.
    target.place1name = Utils.findRequiredView(source, R.id.add_place_3_1_name, "field 'place1name'");
    target.place1separator = Utils.findRequiredView(source, R.id.add_place_3_1_separator, "field 'place1separator'");
    // The description names both the field and onClick because this one lookup serves both
    // bindings. The found view is cast to TextView for the field, while the listener is attached
    // to the same uncast view.
    view = Utils.findRequiredView(source, R.id.add_place_3_1_start, "field 'place1start' and method 'onClick'");
    target.place1start = Utils.castView(view, R.id.add_place_3_1_start, "field 'place1start'", TextView.class);
    place1startView = view;
    // DebouncingOnClickListener forwards a click to doClick but suppresses rapid repeated clicks,
    // so a double tap on a start or end view does not run target.onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // All fourteen start and end views share this one handler. The clicked view v is what
        // target.onClick has to use to tell the rows apart, and start from end, for example by
        // comparing v.getId() with R.id.add_place_3_1_start.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_place_3_1_end, "field 'place1end' and method 'onClick'");
    target.place1end = Utils.castView(view, R.id.add_place_3_1_end, "field 'place1end'", TextView.class);
    place1endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // The box is looked up, cast to CheckBox for the field, and then cast to CompoundButton for
    // the listener. CheckBox extends CompoundButton, so the second cast cannot fail once castView
    // has succeeded.
    view = Utils.findRequiredView(source, R.id.add_place_3_1_box, "field 'place1box' and method 'onCheckedChanged'");
    target.place1box = Utils.castView(view, R.id.add_place_3_1_box, "field 'place1box'", CheckBox.class);
    place1boxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Android calls this whenever the checked state changes, including changes made with
        // setChecked from code. Restoring a saved state on the boxes after binding therefore also
        // reaches target.onCheckedChanged.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // Row 2 repeats row 1 with the add_place_3_2_* ids, and rows 3 to 7 follow the same pattern.
    // Adding or removing a row means changing the target's fields, the private view fields, this
    // constructor and unbind() together.
    target.place2name = Utils.findRequiredView(source, R.id.add_place_3_2_name, "field 'place2name'");
    target.place2separator = Utils.findRequiredView(source, R.id.add_place_3_2_separator, "field 'place2separator'");
    view = Utils.findRequiredView(source, R.id.add_place_3_2_start, "field 'place2start' and method 'onClick'");
    target.place2start = Utils.castView(view, R.id.add_place_3_2_start, "field 'place2start'", TextView.class);
    place2startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_place_3_2_end, "field 'place2end' and method 'onClick'");
    target.place2end = Utils.castView(view, R.id.add_place_3_2_end, "field 'place2end'", TextView.class);
    place2endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_place_3_2_box, "field 'place2box' and method 'onCheckedChanged'");
    target.place2box = Utils.castView(view, R.id.add_place_3_2_box, "field 'place2box'", CheckBox.class);
    place2boxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // A row's number appears in its field names, its private view fields and its resource ids
    // alike. Here all three use 3.
    target.place3name = Utils.findRequiredView(source, R.id.add_place_3_3_name, "field 'place3name'");
    target.place3separator = Utils.findRequiredView(source, R.id.add_place_3_3_separator, "field 'place3separator'");
    view = Utils.findRequiredView(source, R.id.add_place_3_3_start, "field 'place3start' and method 'onClick'");
    target.place3start = Utils.castView(view, R.id.add_place_3_3_start, "field 'place3start'", TextView.class);
    place3startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_place_3_3_end, "field 'place3end' and method 'onClick'");
    target.place3end = Utils.castView(view, R.id.add_place_3_3_end, "field 'place3end'", TextView.class);
    place3endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_place_3_3_box, "field 'place3box' and method 'onCheckedChanged'");
    target.place3box = Utils.castView(view, R.id.add_place_3_3_box, "field 'place3box'", CheckBox.class);
    place3boxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.place4name = Utils.findRequiredView(source, R.id.add_place_3_4_name, "field 'place4name'");
    target.place4separator = Utils.findRequiredView(source, R.id.add_place_3_4_separator, "field 'place4separator'");
    view = Utils.findRequiredView(source, R.id.add_place_3_4_start, "field 'place4start' and method 'onClick'");
    target.place4start = Utils.castView(view, R.id.add_place_3_4_start, "field 'place4start'", TextView.class);
    place4startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_place_3_4_end, "field 'place4end' and method 'onClick'");
    target.place4end = Utils.castView(view, R.id.add_place_3_4_end, "field 'place4end'", TextView.class);
    place4endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_place_3_4_box, "field 'place4box' and method 'onCheckedChanged'");
    target.place4box = Utils.castView(view, R.id.add_place_3_4_box, "field 'place4box'", CheckBox.class);
    place4boxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.place5name = Utils.findRequiredView(source, R.id.add_place_3_5_name, "field 'place5name'");
    target.place5separator = Utils.findRequiredView(source, R.id.add_place_3_5_separator, "field 'place5separator'");
    view = Utils.findRequiredView(source, R.id.add_place_3_5_start, "field 'place5start' and method 'onClick'");
    target.place5start = Utils.castView(view, R.id.add_place_3_5_start, "field 'place5start'", TextView.class);
    place5startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_place_3_5_end, "field 'place5end' and method 'onClick'");
    target.place5end = Utils.castView(view, R.id.add_place_3_5_end, "field 'place5end'", TextView.class);
    place5endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_place_3_5_box, "field 'place5box' and method 'onCheckedChanged'");
    target.place5box = Utils.castView(view, R.id.add_place_3_5_box, "field 'place5box'", CheckBox.class);
    place5boxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.place6name = Utils.findRequiredView(source, R.id.add_place_3_6_name, "field 'place6name'");
    target.place6separator = Utils.findRequiredView(source, R.id.add_place_3_6_separator, "field 'place6separator'");
    view = Utils.findRequiredView(source, R.id.add_place_3_6_start, "field 'place6start' and method 'onClick'");
    target.place6start = Utils.castView(view, R.id.add_place_3_6_start, "field 'place6start'", TextView.class);
    place6startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_place_3_6_end, "field 'place6end' and method 'onClick'");
    target.place6end = Utils.castView(view, R.id.add_place_3_6_end, "field 'place6end'", TextView.class);
    place6endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_place_3_6_box, "field 'place6box' and method 'onCheckedChanged'");
    target.place6box = Utils.castView(view, R.id.add_place_3_6_box, "field 'place6box'", CheckBox.class);
    place6boxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.place7name = Utils.findRequiredView(source, R.id.add_place_3_7_name, "field 'place7name'");
    target.place7separator = Utils.findRequiredView(source, R.id.add_place_3_7_separator, "field 'place7separator'");
    view = Utils.findRequiredView(source, R.id.add_place_3_7_start, "field 'place7start' and method 'onClick'");
    target.place7start = Utils.castView(view, R.id.add_place_3_7_start, "field 'place7start'", TextView.class);
    place7startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_place_3_7_end, "field 'place7end' and method 'onClick'");
    target.place7end = Utils.castView(view, R.id.add_place_3_7_end, "field 'place7end'", TextView.class);
    place7endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last lookup. If it fails, rows 1 to 6 and the row 7 name, separator, start and
    // end are already assigned on the target and carry live listeners, because nothing done
    // earlier in the constructor is undone.
    view = Utils.findRequiredView(source, R.id.add_place_3_7_box, "field 'place7box' and method 'onCheckedChanged'");
    target.place7box = Utils.castView(view, R.id.add_place_3_7_box, "field 'place7box'", CheckBox.class);
    place7boxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
  }

  /**
   * The target is read into a local and this.target is nulled before any field is cleared. A
   * second call therefore sees null and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    AddPlaceFragmentStep3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 35 target fields are nulled, including name and separator, which got no listener and
    // have no private copy in this class.
    target.place1name = null;
    target.place1separator = null;
    target.place1start = null;
    target.place1end = null;
    target.place1box = null;
    target.place2name = null;
    target.place2separator = null;
    target.place2start = null;
    target.place2end = null;
    target.place2box = null;
    target.place3name = null;
    target.place3separator = null;
    target.place3start = null;
    target.place3end = null;
    target.place3box = null;
    target.place4name = null;
    target.place4separator = null;
    target.place4start = null;
    target.place4end = null;
    target.place4box = null;
    target.place5name = null;
    target.place5separator = null;
    target.place5start = null;
    target.place5end = null;
    target.place5box = null;
    target.place6name = null;
    target.place6separator = null;
    target.place6start = null;
    target.place6end = null;
    target.place6box = null;
    target.place7name = null;
    target.place7separator = null;
    target.place7start = null;
    target.place7end = null;
    target.place7box = null;

    // Without this, the binding object would keep the 21 views that got listeners reachable for as
    // long as it lives.
    place1startView = null;
    place1endView = null;
    place1boxView = null;
    place2startView = null;
    place2endView = null;
    place2boxView = null;
    place3startView = null;
    place3endView = null;
    place3boxView = null;
    place4startView = null;
    place4endView = null;
    place4boxView = null;
    place5startView = null;
    place5endView = null;
    place5boxView = null;
    place6startView = null;
    place6endView = null;
    place6boxView = null;
    place7startView = null;
    place7endView = null;
    place7boxView = null;
  }
}
