// Stand-in for Google Play services' com.google.android.gms.maps.GoogleMap: keeps its markers, camera
// position, UI settings, info-window adapter and info-window listener. getMarkers and performInfoWindowClick
// are the stand-in's own, for tests to see the markers and tap as a user would.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	private final List<Marker> markers = new ArrayList<>();
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
	private InfoWindowAdapter infoWindowAdapter;
	private OnInfoWindowClickListener onInfoWindowClickListener;

	GoogleMap() {
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		return marker;
	}

	/** Removes every marker. */
	public void clear() {
		// Only markers exist here; the real clear also removes circles, polylines, polygons and
		// overlays.
		markers.clear();
	}

	/** The markers on the map, in the order they were added. */
	public List<Marker> getMarkers() {
		return markers;
	}

	public void moveCamera(CameraUpdate update) {
		cameraPosition = update.apply(cameraPosition);
	}

	/** Like moveCamera: the stand-in has nothing to animate. */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/** The stand-in has no location source, so this changes nothing. */
	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	/** The adapter Marker.showInfoWindow asks for the window's view. */
	public InfoWindowAdapter getInfoWindowAdapter() {
		return infoWindowAdapter;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		onInfoWindowClickListener = listener;
	}

	/** A tap on the marker's info window: runs the info-window click listener, if one is set. */
	public void performInfoWindowClick(Marker marker) {
		if (onInfoWindowClickListener != null) {
			onInfoWindowClickListener.onInfoWindowClick(marker);
		}
	}

	/** The stand-in draws no map that a tap could reach, so the listener is not kept. */
	public void setOnMapClickListener(OnMapClickListener listener) {
	}

	/** Only the method the app implements. */
	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);
	}
}
