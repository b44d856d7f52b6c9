/*
 * Connects an AddPlaceFragmentStep1 to its view. It stores the name field, the address field and
 * the map in the fragment, and makes a tap on the address field open the place picker. unbind may
 * run once and clears these references.
 */
package com.bratelor.council2.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import hu.bratelor.vik_golyahet.R;

public class AddPlaceFragmentStep1_ViewBinding implements Unbinder {
  private AddPlaceFragmentStep1 target;

  private View addressView;

  public AddPlaceFragmentStep1_ViewBinding(final AddPlaceFragmentStep1 target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.add_place_1_name, "field 'nameView'", TextView.class);
    // The address field is both stored in the fragment and given a click listener, so it is looked
    // up once as a plain view and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.add_place_1_address, "field 'addressView' and method 'startPlacePicker'");
    target.addressView = Utils.castView(view, R.id.add_place_1_address, "field 'addressView'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startPlacePicker();
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.add_place_1_map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    AddPlaceFragmentStep1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.addressView = null;
    target.mapView = null;
    addressView = null;
  }
}
