/*
 * Opens announcement and place details from the home tabs and checks what they show. This covers
 * which detail fragment is chosen, the category lines, the tab titles, the HTML given to the
 * WebView, the map marker, contact links and the share intent. Each test goes through openDetail
 * or showInHomeTab, which start from cleared cached details, so every detail is loaded from the
 * test server. tabTitles joins tab texts with commas so they can be compared in one assertion.
 */
package com.bratelor.council2.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratelor.council2.MainActivity;
import com.bratelor.council2.fragments.ComponentBaseDetailSimpleFragment;
import com.bratelor.council2.fragments.ComponentBaseDetailTabbedFragment;
import com.bratelor.council2.fragments.ContactDetailFragment;
import com.bratelor.council2.fragments.ContactListFragment;
import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import hu.bratelor.vik_golyahet.R;

/** J4 announcement detail, J5 place detail, J6 share. */
public class DetailTest extends DetailTestBase {

	private static String tabTitles(View detail) {
		TabLayout tabs = detail.findViewById(R.id.detail_page_tabs);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			// The comma goes before every title but the first, so two tabs A and B give A,B with
			// no trailing comma.
			titles.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
		}
		return titles.toString();
	}

	@Test
	public void announcementWithVoteOpensTabbedWithItsTabs() {
		// An announcement with a vote and other attachments gets the tabbed fragment.
		MainActivity main = openDetail(HOME_TAB, "Town hall opening hours change");
		assertTrue(current(main) instanceof ComponentBaseDetailTabbedFragment);
		View detail = current(main).getView();
		assertEquals("2024.03.01. 09:00", ((TextView) detail.findViewById(R.id.detail_grey_category)).getText().toString());
		// The accent line joins the category names with a comma and a space.
		assertEquals("News, Council news", ((TextView) detail.findViewById(R.id.detail_accent_category)).getText().toString());
		assertEquals("Details,Gallery,Events,Vote,Question", tabTitles(detail));
		assertNotNull(findText(detail, "From April the town hall opens at 8 o'clock."));
		// The HTML is handed over as it is: as a data URL, "%" and "#" would cut it or be decoded.
		assertEquals("<p>From April the town hall opens at 8 o'clock on weekdays; 50% of the desks open at 7.</p>",
				shadowOf((WebView) detail.findViewById(R.id.detail_basic_data_html)).getLastLoadDataWithBaseURL().data);
		// The image loads asynchronously, so the test waits for the drawable.
		waitFor(() -> ((ImageView) detail.findViewById(R.id.detail_image)).getDrawable() != null);
	}

	@Test
	public void announcementWithNothingAttachedOpensSimple() {
		// With nothing attached, the simple fragment is used instead.
		MainActivity main = openDetail(NEWS_TAB, "Road works on Main Street");
		assertTrue(current(main) instanceof ComponentBaseDetailSimpleFragment);
		assertNotNull(findText(current(main).getView(), "Main Street is narrowed to one lane for two weeks."));
	}

	@Test
	public void failingAnnouncementLoadShowsToast() {
		// showInHomeTab only loads the list. The server stops before the tap, so only the detail
		// request fails.
		MainActivity main = showInHomeTab(HOME_TAB, "Town hall opening hours change");
		server.stop();
		server = null;
		tapText(current(main).getView(), "Town hall opening hours change");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(main.getString(R.string.load_announcement_fail), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void placeShowsItsDataAndSeveralContactsOpenTheList() {
		MainActivity main = openDetail(PLACES_TAB, "Town hall");
		View detail = current(main).getView();
		assertEquals("Town centre", ((TextView) detail.findViewById(R.id.detail_grey_category)).getText().toString());
		assertEquals("Places, Offices", ((TextView) detail.findViewById(R.id.detail_accent_category)).getText().toString());
		// Several phone numbers, or several emails, are shown as one text with one entry per line.
		assertNotNull(findText(detail, "+36 1 234 5600\n+36 1 234 5610"));
		assertNotNull(findText(detail, "info@example.org\noffice@example.org"));
		assertNotNull(findText(detail, "https://example.org/townhall"));
		assertEquals("<p>Offices of the mayor and the notary: rooms #1 and #2.</p>",
				shadowOf((WebView) detail.findViewById(R.id.detail_basic_data_html)).getLastLoadDataWithBaseURL().data);
		((MapView) detail.findViewById(R.id.detail_basic_data_map)).getMapAsync(map -> assertEquals(1, map.getMarkers().size()));
		// A place with several contacts links to the contact list.
		tapText(detail, main.getString(R.string.title_contact_list));
		assertTrue(current(main) instanceof ContactListFragment);
		assertNotNull(findText(current(main).getView(), "Peter Nagy"));
	}

	@Test
	public void placeWithOneContactOpensTheContact() {
		MainActivity main = openDetail(PLACES_TAB, "Library");
		// A place with a single contact links straight to that contact.
		tapText(current(main).getView(), main.getString(R.string.title_contact));
		assertTrue(current(main) instanceof ContactDetailFragment);
		assertNotNull(findText(current(main).getView(), "Eva Toth"));
	}

	@Test
	public void shareSendsSubjectPageAndImageThroughTheProvider() {
		MainActivity main = openDetail(HOME_TAB, "Town hall opening hours change");
		shadowOf(main).clickMenuItem(R.id.menu_share);
		// The chooser is started later, so the test waits until an activity start is queued. peek
		// leaves it for getNextStartedActivity to take.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual share intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Town hall opening hours change", share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The shared text is base_url formatted with the announcement's public details path and id
		// 101.
		assertEquals(main.getString(R.string.base_url, "/Announcement/PublicDetails/101"), share.getStringExtra(Intent.EXTRA_TEXT));
		Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The image is shared as a content Uri of the app's provider, not as a file path.
		assertEquals("hu.bratelor.vik_golyahet.provider", image.getAuthority());
	}
}
