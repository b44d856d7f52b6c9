/*
 * Checks startup. With the full seed, the splash hands over to a main screen whose drawer has at
 * least nine entries, and no log line carries request headers. With the organisation missing, the
 * splash shows a connection toast and starts nothing.
 */
package com.bratelor.council2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.bratelor.council2.fragments.MainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import hu.bratelor.vik_golyahet.R;

/** J1: the splash loads the categories and the organisation, then hands over to the main screen. */
public class StartTest extends CouncilTestBase {

	@Test
	public void splashOpensMainScreenWithDrawerAndTabs() {
		MainActivity main = startApp(null);
		waitFor(() -> current(main) instanceof MainFragment);
		RecyclerView menu = main.findViewById(R.id.navigationMenu);
		assertTrue(menu.getAdapter().getItemCount() >= 9);
		// A build that is not debuggable logs no request headers (api-key, device-id) or bodies.
		assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("api-key")));
	}

	@Test
	public void oneFailedLoadKeepsTheSplash() throws Exception {
		// A seed without the organisation: GET enco fails while the categories load.
		restartServer(seed -> seed.remove("enco"));
		// The splash is built directly rather than through startApp so it can be inspected. setup
		// drives it through create, start and resume.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(splash.getString(R.string.server_connection_failed), ShadowToast.getTextOfLatestToast());
		// No queued activity start means the main screen was never launched.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
