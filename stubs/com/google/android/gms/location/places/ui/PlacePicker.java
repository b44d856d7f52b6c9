// Stand-in for Google Play services' com.google.android.gms.location.places.ui.PlacePicker: the picker's
// result intent carries the place in the EXTRA_PLACE_* extras; resultIntent builds one as the picker
// would hand it back.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {
	public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";
	public static final String EXTRA_PLACE_NAME = "place_name";
	public static final String EXTRA_PLACE_ADDRESS = "place_address";
	public static final String EXTRA_PLACE_LATITUDE = "place_latitude";
	public static final String EXTRA_PLACE_LONGITUDE = "place_longitude";

	/** The result intent the picker hands back for the chosen place. */
	public static Intent resultIntent(String name, String address, LatLng latLng) {
		// Exists only here; the real PlacePicker has no such builder.
		return new Intent()
				.putExtra(EXTRA_PLACE_NAME, name)
				.putExtra(EXTRA_PLACE_ADDRESS, address)
				.putExtra(EXTRA_PLACE_LATITUDE, latLng.latitude)
				.putExtra(EXTRA_PLACE_LONGITUDE, latLng.longitude);
	}

	/** The place in a result intent of the picker. */
	public static Place getPlace(Context context, Intent intent) {
		final String name = intent.getStringExtra(EXTRA_PLACE_NAME);
		final String address = intent.getStringExtra(EXTRA_PLACE_ADDRESS);
		final LatLng latLng = new LatLng(intent.getDoubleExtra(EXTRA_PLACE_LATITUDE, 0), intent.getDoubleExtra(EXTRA_PLACE_LONGITUDE, 0));
		return new Place() {
			@Override
			public CharSequence getName() {
				return name;
			}

			@Override
			public CharSequence getAddress() {
				return address;
			}

			@Override
			public LatLng getLatLng() {
				return latLng;
			}
		};
	}

	public static class IntentBuilder {
		/** The intent that starts the picker, with ACTION_PICK_PLACE. */
		public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
			// Never throws, unlike the real builder, which throws these when Google Play services
			// is missing or needs updating.
			return new Intent(ACTION_PICK_PLACE);
		}
	}
}
