/*
 * Checks the map screen against the server's locations: the markers and the camera fit, the info
 * window and the tap that opens a place, the category filter, and the tap on a location with
 * several places or with no server. openMap, shared with AddPlaceTest, waits until markers exist;
 * map reads the GoogleMap out of the MapView, which hands it over at once.
 */
package com.bratelor.council2.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.council2.CouncilTestBase;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.fragments.ComponentBaseDetailFragment;
import com.bratelor.council2.fragments.ComponentBaseListFragment;
import com.bratelor.council2.fragments.MainFragment;
import com.bratelor.council2.fragments.MapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import hu.bratelor.vik_golyahet.R;

/** J13: the map shows the locations, filters them by category and opens their places. */
public class MapTest extends CouncilTestBase {

	@Test
	public void markersInfoWindowAndTapOpenThePlace() {
		MainActivity main = openMap();
		GoogleMap map = map(main);
		assertEquals(Arrays.asList("Town centre", "Sports park"), titles(map));
		// Fitted to both locations: the camera looks between them.
		LatLng target = map.getCameraPosition().target;
		// The map starts at 0,0 and newLatLngBounds here moves the target to the centre of the
		// box, so a target inside both ranges shows the camera was fitted to the two markers.
		assertTrue(target.latitude > 46.9021 && target.latitude < 46.9105);
		assertTrue(target.longitude > 18.0512 && target.longitude < 18.0633);

		Marker sports = map.getMarkers().get(1);
		// showInfoWindow returns the view the app's info-window adapter builds, or null if the app
		// set no adapter.
		View window = sports.showInfoWindow();
		assertEquals("Sports park", text(window, R.id.announcementTitle));
		assertEquals("Places, Sports", text(window, R.id.announcementCategory));
		assertEquals(View.VISIBLE, window.findViewById(R.id.announcementImage).getVisibility());

		map.performInfoWindowClick(sports);
		waitFor(() -> current(main) instanceof ComponentBaseDetailFragment);
		waitFor(() -> main.findViewById(R.id.detail_title) != null);
		// The detail shows the place's own title, which differs from the title of the marker's
		// location.
		assertEquals("Sports hall", text(main.findViewById(R.id.fragmentContainer), R.id.detail_title));
	}

	@Test
	public void filterCascadesAndShowsOnlyCheckedCategories() {
		MainActivity main = openMap();
		GoogleMap map = map(main);
		// Rows: all, separator, Places, Offices, Sports.
		LinearLayout rows = main.findViewById(R.id.filter_menu);
		CheckedTextView all = (CheckedTextView) rows.getChildAt(0);
		CheckedTextView places = (CheckedTextView) rows.getChildAt(2);
		CheckedTextView sports = (CheckedTextView) rows.getChildAt(4);

		// Unchecking one category also unchecks Places and the all row, and drops that category's
		// marker.
		click(sports);
		assertEquals(Collections.singletonList("Town centre"), titles(map));
		assertTrue(!places.isChecked() && !all.isChecked());

		click(sports);
		assertEquals(Arrays.asList("Town centre", "Sports park"), titles(map));
		assertTrue(places.isChecked() && all.isChecked());

		// With every row checked, the all row clears every row and every marker.
		click(all);
		assertEquals(Collections.emptyList(), titles(map));
		assertTrue(!places.isChecked() && !sports.isChecked());
	}

	@Test
	public void severalPlacesOpenAListAndAFailureAToast() {
		MainActivity main = openMap();
		GoogleMap map = map(main);
		Marker town = map.getMarkers().get(0);

		// A location with several places opens a list rather than a detail.
		map.performInfoWindowClick(town);
		waitFor(() -> current(main) instanceof ComponentBaseListFragment);

		server.stop();
		server = null;
		// With the server gone, the same tap ends in a toast instead of a screen.
		map.performInfoWindowClick(town);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(main.getString(R.string.place_detail_fail), ShadowToast.getTextOfLatestToast());
	}

	private MainActivity openMap() {
		return openMap(startApp(null));
	}

	/** Opens the map from the drawer of the main screen and waits for the markers. */
	static MainActivity openMap(MainActivity main) {
		waitFor(() -> current(main) instanceof MainFragment);
		openDrawerEntry(main, "Map");
		// Waiting for markers, not just the fragment, lets callers start on a map whose locations
		// have loaded.
		waitFor(() -> current(main) instanceof MapFragment && !map(main).getMarkers().isEmpty());
		return main;
	}

	static GoogleMap map(MainActivity main) {
		GoogleMap[] result = new GoogleMap[1];
		((MapView) main.findViewById(R.id.map_fragment_map)).getMapAsync(map -> result[0] = map);
		return result[0];
	}

	private static List<String> titles(GoogleMap map) {
		List<String> titles = new ArrayList<>();
		for (Marker marker : map.getMarkers()) {
			titles.add(marker.getTitle());
		}
		return titles;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
