// Stand-in for Google Play services' com.google.android.gms.maps.MapView: a plain FrameLayout that
// holds one GoogleMap and hands it to getMapAsync at once. Nothing is drawn.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Calls the callback now, with the map this view holds (the same one every time). */
	public void getMapAsync(OnMapReadyCallback callback) {
		callback.onMapReady(map);
	}

	// The lifecycle calls the host forwards; the stand-in has nothing to start or stop.

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onLowMemory() {
	}
}
