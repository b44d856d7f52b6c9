/*
 * Checks the navigation drawer and the home tabs of MainActivity. row does not search attached
 * menu children: it creates and binds a fresh holder for each adapter position. It therefore finds
 * rows that are off screen and reflects which groups are expanded right now; hasRow turns its
 * failure into false. drawerClosed steps the closing slide frame by frame, and page reads a tab's
 * content through the pager adapter's fragment.
 */
package com.bratelor.council2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.bratelor.council2.fragments.AlbumListFragment;
import com.bratelor.council2.fragments.CaseListFragment;
import com.bratelor.council2.fragments.ContactListFragment;
import com.bratelor.council2.fragments.EventListFragment;
import com.bratelor.council2.fragments.MainFragment;
import com.bratelor.council2.fragments.MapFragment;
import com.bratelor.council2.fragments.NoticeFragment;
import com.bratelor.council2.fragments.SettingsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hu.bratelor.vik_golyahet.R;

/** J2 drawer navigation and J3 home tabs. */
public class NavigationTest extends CouncilTestBase {

	private MainActivity openMain() {
		MainActivity main = startApp(null);
		waitFor(() -> current(main) instanceof MainFragment);
		return main;
	}

	@Test
	public void drawerEntriesOpenTheirScreensAndCloseTheDrawer() {
		MainActivity main = openMain();
		DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
		// names and screens are parallel arrays; the class at each index is the fragment its entry
		// must put in the container.
		String[] names = {"Regional notices", "Events", "Cases", "Map", "Gallery", "Settings", "Contacts"};
		Class<?>[] screens = {NoticeFragment.class, EventListFragment.class, CaseListFragment.class, MapFragment.class,
				AlbumListFragment.class, SettingsFragment.class, ContactListFragment.class};
		for (int i = 0; i < names.length; i++) {
			// Opened without animation so each tap lands on an open drawer; whether it closes is
			// then checked separately.
			drawer.openDrawer(Gravity.START, false);
			click(row(main, names[i]));
			// The entry name is the assertion message, so a failure says which entry opened the
			// wrong screen.
			assertEquals(names[i], screens[i], current(main).getClass());
			assertTrue(drawerClosed(drawer));
		}
	}

	@Test
	public void pagedHeaderExpandsCollapsesAndSelectsItsTab() {
		MainActivity main = openMain();
		// Council news is a child row of News, so the adapter holds it only while News is
		// expanded.
		assertFalse(hasRow(main, "Council news"));
		click(row(main, "News"));
		assertTrue(hasRow(main, "Council news"));
		// Expanding News must also select home tab 1.
		assertEquals(1, ((MainFragment) current(main)).vpList.getCurrentItem());
		click(row(main, "News"));
		assertFalse(hasRow(main, "Council news"));
		// From another screen the header opens the home tabs at its own tab.
		click(row(main, "Events"));
		click(row(main, "Places"));
		assertEquals(2, ((MainFragment) current(main)).vpList.getCurrentItem());
	}

	@Test
	public void subCategoryOpensItsOwnTabs() {
		MainActivity main = openMain();
		click(row(main, "News"));
		click(row(main, "Roadworks"));
		MainFragment sub = (MainFragment) current(main);
		// The sub-category screen is another MainFragment, told apart from home by this tag. Its
		// tab 1 must list the roadworks item but not Spring cleaning day, although home's tab 1
		// lists both.
		assertEquals("MainFragment22", sub.getTag());
		TabLayout tabs = sub.getView().findViewById(R.id.main_page_tabs);
		assertEquals("Council news", tabs.getTabAt(0).getText());
		assertEquals(1, tabs.getSelectedTabPosition());
		assertEquals("News", main.getSupportActionBar().getTitle());
		waitFor(() -> page(sub, 1).contains("Road works on Main Street"));
		assertFalse(page(sub, 1).contains("Spring cleaning day"));
	}

	@Test
	public void homeTabsShowTheItemsOfTheirCategories() {
		MainActivity main = openMain();
		MainFragment home = (MainFragment) current(main);
		TabLayout tabs = home.getView().findViewById(R.id.main_page_tabs);
		assertEquals("Home", tabs.getTabAt(0).getText());
		assertEquals(3, tabs.getTabCount());
		// page returns an empty string until the tab's fragment has a view, so waitFor keeps
		// polling until the loaded items show.
		waitFor(() -> page(home, 1).contains("Spring cleaning day"));
		assertTrue(page(home, 1).contains("Road works on Main Street"));
		// Switching to tab 2 lets that page's fragment build its view, which the wait then reads.
		home.vpList.setCurrentItem(2);
		waitFor(() -> page(home, 2).contains("Library"));
		assertTrue(page(home, 2).contains("Town hall"));
	}

	@Test
	public void homeTabListsElevatedItemsThenFavouriteNewsWithLabels() {
		// commit writes the setting at once, before startApp, so MainFragment sees the value on
		// its first load of the home tab.
		RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
				.edit().putBoolean("2", true).commit();
		MainActivity main = openMain();
		MainFragment home = (MainFragment) current(main);
		waitFor(() -> page(home, 0).contains("Spring cleaning day"));
		List<String> shown = new ArrayList<>(Arrays.asList(page(home, 0).split("\n")));
		List<String> expected = Arrays.asList("Featured announcement", "Town hall opening hours change",
				"Upcoming events", "Spring festival", "Football cup",
				"Announcements", "Town hall opening hours change", "Road works on Main Street", "Spring cleaning day");
		// retainAll keeps the shown lines that appear in expected, in their shown order. Other
		// lines such as dates drop out, while the opening-hours entry, shown twice, stays twice;
		// the result must equal expected exactly.
		shown.retainAll(expected);
		assertEquals(expected, shown);
	}

	/** Steps the drawer's closing slide, which the host's frames would run, and tells whether it closed. */
	private static boolean drawerClosed(DrawerLayout drawer) {
		// At most 50 steps of 20 ms, about a second of slide; computeScroll advances the closing
		// slide one step per pass.
		for (int i = 0; i < 50 && drawer.isDrawerOpen(Gravity.START); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			drawer.computeScroll();
		}
		return !drawer.isDrawerOpen(Gravity.START);
	}

	/** The texts the tab at index shows. */
	private static String page(MainFragment fragment, int index) {
		// The view is null until the page's fragment is created and attached, and the empty string
		// returned then keeps waitFor polling.
		View view = ((FragmentPagerAdapter) fragment.vpList.getAdapter()).getItem(index).getView();
		return view == null ? "" : texts(view);
	}

	/** The drawer row showing name, as the menu's adapter builds and binds it. */
	private static View row(MainActivity main, String name) {
		RecyclerView menu = main.findViewById(R.id.navigationMenu);
		RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = menu.getAdapter();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// Every position gets a newly created and bound holder, so rows off screen or not yet
			// laid out are found too.
			RecyclerView.ViewHolder holder = adapter.createViewHolder(menu, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			// The row's text is split into lines and matched whole, so News does not match Council
			// news.
			if (Arrays.asList(texts(holder.itemView).split("\n")).contains(name)) {
				View header = holder.itemView.findViewById(R.id.header_layout);
				// Returns the header_layout when the row has one, and the whole row otherwise;
				// callers click what comes back.
				return header != null ? header : holder.itemView;
			}
		}
		throw new AssertionError("no drawer row " + name);
	}

	private static boolean hasRow(MainActivity main, String name) {
		try {
			row(main, name);
			return true;
		} catch (AssertionError e) {
			// row reports a missing entry with an AssertionError, which is mapped to false.
			return false;
		}
	}
}
