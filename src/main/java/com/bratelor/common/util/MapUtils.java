package com.bratelor.common.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.common.internal.ab;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class MapUtils {

	/**
	 * Builds a camera update that fits all points with the given padding; with an empty list the
	 * "no included points" check is reached with no range set.
	 */
	public static com.google.android.gms.maps.a_2 getBoundsUpdate(List<com.google.android.gms.maps.model.d> points, int padding) {
		final LatLngBounds.a_2 builder = new LatLngBounds.a_2();
		for (com.google.android.gms.maps.model.d point : points) {
			LatLng latLng = point.a;
			// Latitude is a plain min/max; longitude is an interval from c to d that wraps across
			// the antimeridian when c > d.
			builder.a = Math.min(builder.a, latLng.a);
			builder.b = Math.max(builder.b, latLng.a);
			double b = latLng.b;
			// NaN marks an empty longitude range, so the first point sets both ends.
			if (Double.isNaN(builder.c)) {
				builder.c = b;
				builder.d = b;
			} else {
				// Widen the longitude range only if the point lies outside of it
				if (!(builder.c <= builder.d ? builder.c <= b && b <= builder.d : builder.c <= b || b <= builder.d)) {
					if (LatLngBounds.a(builder.c, b) < LatLngBounds.b(builder.d, b)) {
						builder.c = b;
					} else {
						builder.d = b;
					}
				}
			}
		}
		ab.a(!Double.isNaN(builder.c), "no included points");
		return com.google.android.gms.maps.b_2.a(new LatLngBounds(new LatLng(builder.a, builder.c), new LatLng(builder.b, builder.d)), padding);
	}

	/**
	 * Requests at most one address. Returns null on IOException and an empty string when nothing
	 * is found. Address lines are joined with ", " and addresses with newlines.
	 */
	public static String getAddressFromLocation(Context context, double lat, double lng) {
		Geocoder gcd = new Geocoder(context, Locale.getDefault());
		String result = null;
		try {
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
