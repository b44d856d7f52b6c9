// Stand-in for Google Play services' com.google.android.gms.maps.model.Marker: a marker on a GoogleMap,
// with the options it was added with and its tag. showInfoWindow returns the window's view (the real
// one returns nothing), so a test can tap a marker as a user would.
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
	private final GoogleMap map;
	/**
	 * Fixed at creation; the real Marker has setPosition and setTitle.
	 */
	private final LatLng position;
	private final String title;
	private Object tag;

	/** Made by GoogleMap.addMarker. */
	public Marker(GoogleMap map, MarkerOptions options) {
		this.map = map;
		position = options.getPosition();
		title = options.getTitle();
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}

	/** Asks the map's info-window adapter for this marker's window; null when there is no adapter. */
	public View showInfoWindow() {
		GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
		return adapter == null ? null : adapter.getInfoWindow(this);
	}
}
