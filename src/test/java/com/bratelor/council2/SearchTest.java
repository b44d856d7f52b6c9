/*
 * Tests the search screen opened from the home toolbar menu. openSearch waits for the main screen,
 * clicks the search item and returns the SearchFragment. search puts a query in the toolbar field
 * and sends Enter, and tab reads back the texts of one result page. Results arrive later, so the
 * checks wait on tab contents. A reflective count of AppState's category listeners shows the
 * closed search screen is no longer registered.
 */
package com.bratelor.council2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.bratelor.council2.data.AppState;
import com.bratelor.council2.fragments.MainFragment;
import com.bratelor.council2.fragments.SearchFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import hu.bratelor.vik_golyahet.R;

/** J7: the search menu on the home screen, a query typed in the toolbar and Enter. */
public class SearchTest extends CouncilTestBase {

	private SearchFragment openSearch(MainActivity main) {
		waitFor(() -> current(main) instanceof MainFragment);
		shadowOf(main).clickMenuItem(R.id.menu_search);
		waitFor(() -> current(main) instanceof SearchFragment);
		return (SearchFragment) current(main);
	}

	private static void search(MainActivity main, String query) {
		EditText field = main.findViewById(R.id.toolbarSearchEditText);
		field.setText(query);
		// Enter goes through the window to the focused field, as a key press does.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}

	/**
	 * The listener count is taken before search opens, so after back it must match exactly,
	 * whatever other screens have registered.
	 */
	@Test
	public void queryFillsTheAnnouncementAndPlaceTabs() throws ReflectiveOperationException {
		MainActivity main = startApp(null);
		int listeners = categoriesListeners();
		SearchFragment fragment = openSearch(main);
		assertEquals(View.VISIBLE, main.findViewById(R.id.toolbarSearchEditText).getVisibility());
		TabLayout tabs = fragment.getView().findViewById(R.id.main_page_tabs);
		assertEquals("News", tabs.getTabAt(0).getText());
		assertEquals("Places", tabs.getTabAt(1).getText());

		search(main, "town hall");
		waitFor(() -> tab(fragment, 0).contains("Town hall opening hours change") && tab(fragment, 1).contains("Town hall"));
		// Seed items that do not match must be absent, which shows the tabs are filtered by the
		// query and not merely filled.
		assertFalse(tab(fragment, 0).contains("Spring cleaning day"));
		assertFalse(tab(fragment, 1).contains("Library"));

		main.onBackPressed();
		// Idling runs the pending back-stack change before the current fragment and the toolbar
		// field are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(current(main) instanceof MainFragment);
		assertEquals(View.GONE, main.findViewById(R.id.toolbarSearchEditText).getVisibility());
		// The closed screen no longer listens to AppState, which outlives it.
		assertEquals(listeners, categoriesListeners());
	}

	@Test
	public void emptyQueryDoesNothingAndNoMatchShowsNotFound() {
		MainActivity main = startApp(null);
		SearchFragment fragment = openSearch(main);
		// An empty query leaves the pending text on the first tab.
		search(main, "");
		assertTrue(tab(fragment, 0).contains(main.getString(R.string.search_pending)));

		// A query with no match shows a not-found text on each tab, waited for because results
		// come back later.
		search(main, "zzz");
		waitFor(() -> tab(fragment, 0).contains(main.getString(R.string.search_not_found_news))
				&& tab(fragment, 1).contains(main.getString(R.string.search_not_found_places)));
	}

	/** How many category listeners AppState holds. */
	private static int categoriesListeners() throws ReflectiveOperationException {
		// The field is private, so reflection reads it, and this breaks if it is renamed or stops
		// being a List.
		Field field = AppState.class.getDeclaredField("categoriesListeners");
		field.setAccessible(true);
		return ((List<?>) field.get(AppState.INSTANCE)).size();
	}

	/** The texts the search tab at index shows. */
	private static String tab(SearchFragment fragment, int index) {
		ViewPager pager = fragment.getView().findViewById(R.id.main_page_viewpager);
		// A page whose view is not created yet gives null. The empty string then fails every
		// contains check until the view exists.
		View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
		return view == null ? "" : texts(view);
	}
}
