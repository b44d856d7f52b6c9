// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
	private CameraUpdateFactory() {
	}

	/** Moves the target to latLng at the given zoom; tilt and bearing stay. */
	public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition current) {
				return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
			}
		};
	}

	/** Moves the target to the centre of the bounds; the padding only matters to a drawn map. */
	public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, int padding) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition current) {
				// Keeps the current zoom, where the real update also zooms so the bounds fit
				// inside the padding.
				return new CameraPosition(bounds.getCenter(), current.zoom, current.tilt, current.bearing);
			}
		};
	}

	public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition current) {
				return cameraPosition;
			}
		};
	}
}
