/*
 * Exercises the events screens against the server's seed: list and detail text, the calendar
 * intent built by the add button, the empty view when the seed has no events, and paging. Each
 * test goes through openEvents, which waits for the home screen before tapping the drawer entry.
 * Where the seed is edited, restartServer runs before startApp, so the app's first request already
 * sees the changed data.
 */
package com.bratelor.council2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratelor.common.adapter.PagedListAdapter;
import com.bratelor.council2.fragments.EventDetailFragment;
import com.bratelor.council2.fragments.EventListFragment;
import com.bratelor.council2.fragments.MainFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import hu.bratelor.vik_golyahet.R;

/** J8: the drawer's events, an event's detail and its "add to calendar". */
public class EventsTest extends CouncilTestBase {

	@Test
	public void eventDetailAddsToCalendar() {
		MainActivity main = openEvents();
		RecyclerView list = main.findViewById(R.id.event_list_recycler);
		waitFor(() -> list.getChildCount() == 2);
		// One day shows its times, several days only the dates.
		assertEquals("Spring festival\n2024.04.20. 10:00 - 22:00\nTown centre\n", texts(list.getChildAt(0)));
		// The second event spans two days, so its row shows two dates and no times.
		assertEquals("Football cup\n2024.05.11. - 2024.05.12.\nSports park\n", texts(list.getChildAt(1)));

		click(list.getChildAt(0));
		assertTrue(current(main) instanceof EventDetailFragment);
		assertEquals("Spring festival\n2024.04.20.\nszombat 10:00 - 22:00\n1 Main Street\nhttps://example.org/festival\n"
				+ "Music, food and games for the whole village.\nAdd to calendar\n", texts(current(main).getView()));

		click(main.findViewById(R.id.event_add_calendar));
		// Robolectric records the started activity on the application instead of launching it, so
		// the intent's extras can be read back.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, intent.getAction());
		assertEquals("Spring festival", intent.getStringExtra(CalendarContract.Events.TITLE));
		assertEquals("Music, food and games for the whole village.", intent.getStringExtra(CalendarContract.Events.DESCRIPTION));
		assertEquals("1 Main Street", intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
		// The event runs from 10:00 to 22:00, so end minus begin is 12 h = 43,200,000 ms, which
		// holds in any time zone.
		assertEquals(12 * 3600 * 1000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)
				- intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
	}

	@Test
	public void noEventsShowTheEmptyView() throws Exception {
		// Replacing events with an empty array makes the first load return nothing.
		restartServer(seed -> seed.add("events", new JsonArray()));
		MainActivity main = openEvents();
		View empty = main.findViewById(R.id.event_no_content);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		// When the empty view shows, the list must be GONE, not merely empty.
		assertEquals(View.GONE, main.findViewById(R.id.event_list_recycler).getVisibility());
		assertTrue(texts(empty).contains(main.getString(R.string.no_content_event)));
	}

	@Test
	public void theLoadingFooterLoadsTheNextPage() throws Exception {
		restartServer(seed -> {
			JsonArray events = new JsonArray();
			for (int i = 0; i < 150; i++) {
				// Each copy is the seed's first event with a new Name, so 150 events differing
				// only by name are served.
				JsonObject event = seed.getAsJsonArray("events").get(0).getAsJsonObject().deepCopy();
				event.addProperty("Name", "Event " + i);
				events.add(event);
			}
			seed.add("events", events);
		});
		MainActivity main = openEvents();
		RecyclerView list = main.findViewById(R.id.event_list_recycler);
		PagedListAdapter<?> adapter = (PagedListAdapter<?>) list.getAdapter();
		// With 150 events, 101 items means a first page of 100 events plus one extra row; index
		// 100 is that row, whose view type must be -2.
		waitFor(() -> adapter.getItemCount() == 101);
		assertEquals(-2, adapter.getItemViewType(100));
		// Scrolling the extra row into view is what must fetch the next page.
		list.scrollToPosition(100);
		// The remaining 50 events bring the count to exactly 150, so the extra row is gone and
		// index 149 is the last event, with view type -1.
		waitFor(() -> adapter.getItemCount() == 150);
		assertEquals(-1, adapter.getItemViewType(149));
		// No null entry may remain in the item list after the second page.
		assertTrue(adapter.getItems().indexOf(null) < 0);
	}

	private MainActivity openEvents() {
		MainActivity main = startApp(null);
		waitFor(() -> current(main) instanceof MainFragment);
		openDrawerEntry(main, "Events");
		assertTrue(current(main) instanceof EventListFragment);
		return main;
	}
}
