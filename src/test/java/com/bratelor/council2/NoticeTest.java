/*
 * Checks the regional notices screen opened from the drawer. With the seed it lists three notices
 * and hides the placeholder. With an empty notifications array it hides the list and shows the
 * placeholder with its no-content text.
 */
package com.bratelor.council2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratelor.council2.fragments.MainFragment;
import com.bratelor.council2.fragments.NoticeFragment;
import com.google.gson.JsonArray;

import org.junit.Test;

import hu.bratelor.vik_golyahet.R;

/** J18: the regional notices from the drawer, and the empty view when there are none. */
public class NoticeTest extends CouncilTestBase {

	@Test
	public void noticesAreListed() {
		MainActivity main = openNotices();
		RecyclerView list = main.findViewById(R.id.recyclerList);
		// Three rows come from the seed; the first row's text is its title, time and body, joined
		// by texts.
		waitFor(() -> list.getChildCount() == 3);
		assertEquals("Water outage on Church Street\n2024.03.04. 08:00\nWater is off between 9 and 12 o'clock.\n",
				texts(list.getChildAt(0)));
		assertTrue(texts(list).contains("Waste collection moved"));
		assertEquals(View.GONE, main.findViewById(R.id.list_placeholder).getVisibility());
	}

	@Test
	public void noNoticesShowTheEmptyView() throws Exception {
		// Set before startApp, so the screen's first request already gets the empty list.
		restartServer(seed -> seed.add("notifications", new JsonArray()));
		MainActivity main = openNotices();
		View empty = main.findViewById(R.id.list_placeholder);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		// When the placeholder shows, the list must be GONE, not merely empty.
		assertEquals(View.GONE, main.findViewById(R.id.recyclerList).getVisibility());
		assertTrue(texts(empty).contains(main.getString(R.string.no_content_notifications)));
	}

	private MainActivity openNotices() {
		MainActivity main = startApp(null);
		waitFor(() -> current(main) instanceof MainFragment);
		openDrawerEntry(main, "Regional notices");
		assertTrue(current(main) instanceof NoticeFragment);
		return main;
	}
}
