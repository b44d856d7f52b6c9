/*
 * Map helpers: one fits the camera to a set of markers, the other reverse-geocodes a coordinate
 * into readable address text.
 */
package com.bratelor.common.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MapUtils {

	public static CameraUpdate getBoundsUpdate(List<MarkerOptions> points, int padding) {
		LatLngBounds.Builder builder = LatLngBounds.builder();
		for (MarkerOptions point : points) {
			builder.include(point.getPosition());
		}
		// LatLngBounds.Builder.build fails when no point was included, so the list must not be
		// empty. The padding is in pixels around the bounds.
		return CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
	}

	public static String getAddressFromLocation(Context context, double lat, double lng) {
		Geocoder gcd = new Geocoder(context, Locale.getDefault());
		String result = null;
		try {
			// At most one result is asked for. Address lines are joined with ", " and results with
			// newlines. An IOException, e.g. with no geocoder backend reachable, gives null, and
			// an empty list gives "".
			List<Address> addresses = gcd.getFromLocation(lat, lng, 1);
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < addresses.size(); i++) {
				Address next = addresses.get(i);
				for (int j = 0; j <= next.getMaxAddressLineIndex(); j++) {
					b.append(next.getAddressLine(j));
					if (j < next.getMaxAddressLineIndex()) {
						b.append(", ");
					}
				}
				if (i < addresses.size() - 1) {
					b.append("\n");
				}

			}
			result = b.toString();
		} catch (IOException e) {
		}
		return result;
	}
}
