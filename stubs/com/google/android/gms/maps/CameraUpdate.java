// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdate: a change that
// GoogleMap.moveCamera/animateCamera apply to the map's camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * The real class is final, without apply.
 */
public abstract class CameraUpdate {
	CameraUpdate() {
	}

	/** The camera position after this update, starting from the current one. */
	abstract CameraPosition apply(CameraPosition current);
}
