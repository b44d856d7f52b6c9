/*
 * Base for detail tests. It clears AppState's cached announcements and places before each test,
 * then lets a test pick a home tab, wait for a row, tap it and wait for a detail fragment.
 * findText walks the view tree depth first for a shown TextView whose text matches exactly.
 * tapText climbs from that view to the first ancestor with a click listener, since rows usually
 * handle the click rather than their text.
 */
package com.bratelor.council2.detail;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratelor.council2.CouncilTestBase;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.fragments.ComponentBaseDetailFragment;
import com.bratelor.council2.fragments.MainFragment;

import org.junit.Before;
import org.robolectric.annotation.Config;

import hu.bratelor.vik_golyahet.R;

/**
 * Opens an announcement or a place as a user does: a home tab, then a tap on its row. The screen is
 * tall enough to show every row of a seed list.
 */
@Config(qualifiers = "h2000dp")
public abstract class DetailTestBase extends CouncilTestBase {

	/** The seed's home tabs: Home (announcement 101 elevated), News, Places. */
	protected static final int HOME_TAB = 0;
	protected static final int NEWS_TAB = 1;
	protected static final int PLACES_TAB = 2;

	/** The details the app keeps outlive a test; each test loads its own from the stand-in. */
	@Before
	public void forgetDetails() {
		// AppState.INSTANCE lives across tests in the same process, so its lists must be emptied
		// here.
		AppState.INSTANCE.announcements.clear();
		AppState.INSTANCE.places.clear();
	}

	/** The shown TextView under root whose text is text, or null. */
	protected static TextView findText(View root, String text) {
		// The match is exact, not a substring, and isShown skips a TextView that is hidden or has
		// a hidden ancestor.
		if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the nearest clickable view holding the text. */
	protected static void tapText(View root, String text) {
		View view = findText(root, text);
		// A missing text leaves view null, so the test fails here with a NullPointerException.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		click(view);
	}

	/** Starts the app, selects the home tab and waits for the row with the title. */
	protected MainActivity showInHomeTab(int tab, String title) {
		MainActivity main = startApp(null);
		waitFor(() -> current(main) instanceof MainFragment);
		View home = current(main).getView();
		((TabLayout) home.findViewById(R.id.main_page_tabs)).getTabAt(tab).select();
		waitFor(() -> findText(home, title) != null);
		return main;
	}

	/** Taps the row with the title in a home tab and waits for its detail. */
	protected MainActivity openDetail(int tab, String title) {
		MainActivity main = showInHomeTab(tab, title);
		tapText(current(main).getView(), title);
		waitFor(() -> current(main) instanceof ComponentBaseDetailFragment);
		return main;
	}
}
