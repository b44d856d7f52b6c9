/*
 * Exercises the settings screen reached through the drawer. Rows are found by their text, and a
 * tap either toggles a row's checkbox or opens a linked screen. The effects are checked in the
 * SETTINGS shared preferences, on the test server and on the home tab. The push toggle needs a
 * server answer, so its tests wait for the server's recorded value or for a toast. homeTab reads
 * the first page's adapter items instead of its views.
 */
package com.bratelor.council2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bratelor.council2.adapter.AnnouncementAdapter;
import com.bratelor.council2.fragments.ComponentBaseDetailFragment;
import com.bratelor.council2.fragments.MainFragment;
import com.bratelor.council2.fragments.NoticeFragment;
import com.bratelor.council2.fragments.SettingsFragment;
import com.bratelor.council2.rest.api.ComponentBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import hu.bratelor.vik_golyahet.R;

/** J17: the settings screen's favourites, push toggle, notices link, version row and "about". */
public class SettingsTest extends CouncilTestBase {

	@Test
	public void settingsShowVersionAndLinkNoticesAndAbout() {
		MainActivity main = openSettings();
		String shown = texts(current(main).getView());
		// The rows must appear in this order; the assertion message prints the whole shown text
		// when it fails.
		assertTrue(shown, shown.contains("Regional notices\nGeneral information\nVersion 1.0\nAbout\n"));

		click(row(main, main.getString(R.string.title_regional_notice)));
		assertTrue(current(main) instanceof NoticeFragment);
		// Back returns to settings so the about row can be found.
		main.onBackPressed();
		click(row(main, main.getString(R.string.settings_about)));
		assertTrue(current(main) instanceof ComponentBaseDetailFragment);
		// About opens a ComponentBaseDetailFragment whose title comes from the seed.
		assertEquals("Village Council", ((TextView) main.findViewById(R.id.detail_title)).getText().toString());
	}

	@Test
	public void favouriteCategoryFillsTheHomeTab() {
		MainActivity main = startApp(null);
		waitFor(() -> homeTab(main).contains("Town hall opening hours change"));
		// Before the favourite is set, the road-works announcement is not on the home tab.
		assertFalse(homeTab(main).contains("Road works on Main Street"));
		openDrawerEntry(main, "Settings");
		click(row(main, "News"));
		assertTrue(((CheckBox) row(main, "News").findViewById(R.id.settings_row_check_box)).isChecked());
		// Tapping the News row stores the favourite in preferences under the string key 2.
		assertTrue(preferences(main).getBoolean("2", false));

		// Started again, the home tab asks for the favourite categories' announcements too.
		MainActivity again = startApp(null);
		waitFor(() -> homeTab(again).contains("Road works on Main Street"));
	}

	@Test
	public void pushOffIsSentAndSaved() {
		MainActivity main = openSettings();
		click(row(main, main.getString(R.string.settings_enable_notifications)));
		// pushEnabled stays null until the server receives a push setting, so the wait ends on the
		// request and then its false value is checked.
		waitFor(() -> server.pushEnabled() != null);
		assertFalse(server.pushEnabled());
		// The preference is written only after the request, so it too is waited for.
		waitFor(() -> !preferences(main).getBoolean("SER_ALLOW_PUSH", true));
	}

	@Test
	public void refusedPushIsRevertedWithToast() {
		// The server is set to refuse before the app starts.
		server.setRefusePush(true);
		MainActivity main = openSettings();
		View push = row(main, main.getString(R.string.settings_enable_notifications));
		CheckBox box = push.findViewById(R.id.settings_row_check_box);
		click(push);
		// The checkbox flips as soon as it is clicked, before the server answers.
		assertFalse(box.isChecked());
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(main.getString(R.string.not_connected), ShadowToast.getTextOfLatestToast());
		// After the refusal the box is set back, the preference still reads true, and the server
		// has recorded nothing.
		assertTrue(box.isChecked());
		assertTrue(preferences(main).getBoolean("SER_ALLOW_PUSH", true));
		assertNull(server.pushEnabled());
	}

	private MainActivity openSettings() {
		MainActivity main = startApp(null);
		waitFor(() -> current(main) instanceof MainFragment);
		openDrawerEntry(main, "Settings");
		assertTrue(current(main) instanceof SettingsFragment);
		return main;
	}

	/** The titles of the home tab's items (the first tab of the main screen), once it is shown. */
	private static String homeTab(MainActivity main) {
		MainFragment home = (MainFragment) current(main);
		// With no adapter yet, or no view yet for page 0, the result is empty and waitFor keeps
		// polling. instantiateItem returns the fragment of the first page.
		View tab = home.vpList.getAdapter() == null ? null
				: ((Fragment) home.vpList.getAdapter().instantiateItem(home.vpList, 0)).getView();
		RecyclerView list = tab == null ? null : tab.findViewById(R.id.event_list_recycler);
		StringBuilder titles = new StringBuilder();
		if (list != null && list.getAdapter() != null) {
			for (Object item : ((AnnouncementAdapter) list.getAdapter()).getItems()) {
				titles.append(((ComponentBase) item).getTitle()).append('\n');
			}
		}
		return titles.toString();
	}

	private static SharedPreferences preferences(MainActivity main) {
		// Mode 0 is MODE_PRIVATE.
		return main.getSharedPreferences("SETTINGS", 0);
	}

	/** The last settings row whose text is title (the notices link follows the category of that name). */
	private static View row(MainActivity main, String title) {
		ViewGroup settings = main.findViewById(R.id.settings_fragment_view);
		// Scanning from the end means that when two rows share a title, the later one is returned.
		for (int i = settings.getChildCount() - 1; i >= 0; i--) {
			TextView text = settings.getChildAt(i).findViewById(R.id.settings_row_text_view);
			if (title.contentEquals(text.getText())) {
				return settings.getChildAt(i);
			}
		}
		throw new AssertionError("no settings row " + title);
	}
}
