// Stand-in for Google Play services' com.google.android.gms.location.places.Place: a place the place
// picker returns.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * The real Place has many more getters.
 */
public interface Place {
	CharSequence getName();

	CharSequence getAddress();

	LatLng getLatLng();
}
