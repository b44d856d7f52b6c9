/*
 * Runs the app once and prints what the main screen shows: the action bar title, each drawer row's
 * texts on one line, and each tab title.
 */
package com.bratelor.council2;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratelor.council2.fragments.MainFragment;

import org.junit.Test;

import hu.bratelor.vik_golyahet.R;

/**
 * The start command (see README): the REST stand-in serves, SplashActivity is launched under
 * Robolectric, hands over to MainActivity, and what the main screen shows is printed. Its name
 * keeps it out of the plain test run.
 */
public class StartApp extends CouncilTestBase {

	@Test
	public void start() {
		MainActivity main = startApp(null);
		waitFor(() -> current(main) instanceof MainFragment);
		System.out.println("Title: " + main.getSupportActionBar().getTitle());
		RecyclerView menu = main.findViewById(R.id.navigationMenu);
		// Measuring and laying out the drawer at 600 by 5000 pixels makes the RecyclerView bind
		// its rows. Without that it has no children to print, and the tall height lets every row
		// fit.
		menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		menu.layout(0, 0, 600, 5000);
		for (int i = 0; i < menu.getChildCount(); i++) {
			// A row's texts come joined by newlines, so they are replaced with spaces to print one
			// line per row.
			System.out.println("Drawer: " + texts(menu.getChildAt(i)).trim().replace('\n', ' '));
		}
		TabLayout tabs = main.findViewById(R.id.main_page_tabs);
		for (int i = 0; i < tabs.getTabCount(); i++) {
			System.out.println("Tab: " + tabs.getTabAt(i).getText());
		}
	}
}
