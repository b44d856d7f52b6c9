/*
 * Binds MapFragment's map, drawer and filter container fields and wires the add button to
 * addPlace, then clears them again on unbind. Each lookup fails if the id is missing or the view
 * has the wrong type. The binding holds the fragment until unbind, and a second unbind throws.
 */
package com.bratelor.council2.fragments;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;

import hu.bratelor.vik_golyahet.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MapFragment_ViewBinding implements Unbinder
{
	private MapFragment activity;

	private View addButton;

	public MapFragment_ViewBinding(final MapFragment activity, View view)
	{
		this.activity = activity;
		activity.mapView = Utils.findRequiredViewAsType(view, R.id.map_fragment_map, "field 'mapView'", MapView.class);
		activity.mapFilterDrawerLayout = Utils.findRequiredViewAsType(view, R.id.map_filter_drawer_layout, "field 'mapFilterDrawerLayout'", DrawerLayout.class);
		activity.filterRecycler = Utils.findRequiredViewAsType(view, R.id.filter_menu, "field 'filterRecycler'", LinearLayout.class);

		addButton = Utils.findRequiredView(view, R.id.map_fragment_add, "method 'addPlace'");
		// The debouncing listener ignores rapid repeat clicks, so one tap opens one dialog or
		// fragment.
		addButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				activity.addPlace();
			}
		});
	}

	@Override
	public void unbind()
	{
		MapFragment activity = this.activity;
		// A null fragment reference means unbind already ran once.
		if (activity == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		activity.mapView = null;
		activity.mapFilterDrawerLayout = null;
		activity.filterRecycler = null;
		addButton.setOnClickListener(null);
		addButton = null;
	}
}
