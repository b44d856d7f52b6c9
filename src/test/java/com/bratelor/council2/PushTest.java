/*
 * Checks push handling without a Firebase connection. deliver builds a RemoteMessage from a data
 * map, hands it straight to the listener service, and reads the posted notification back from the
 * shadow NotificationManager. The notification's content intent is fed into startApp to follow the
 * tap into the app. The token-refresh test checks the server's side, where tokens are keyed by the
 * test-device id the base class sets.
 */
package com.bratelor.council2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bratelor.council2.fcm.Council2FcmListenerService;
import com.bratelor.council2.fcm.Council2InstanceIDListenerService;
import com.bratelor.council2.fragments.CaseListFragment;
import com.bratelor.council2.fragments.NoticeFragment;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** J19 push messages and J20 device registration. */
public class PushTest extends CouncilTestBase {

	/** Delivers a message as Firebase does and returns the notification posted for it. */
	private static Notification deliver(String title, String text, String isRegional) {
		Map<String, String> data = new HashMap<>();
		data.put("Title", title);
		data.put("Text", text);
		// HashMap accepts a null value, so the normal case still sends the IsRegional key, with no
		// value.
		data.put("IsRegional", isRegional);
		Robolectric.setupService(Council2FcmListenerService.class).onMessageReceived(new RemoteMessage(data));
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Reads the notification with id 0, so the service must have posted under that id.
		return shadowOf(manager).getNotification(0);
	}

	@Test
	public void regionalMessageNotifiesAndOpensTheNotices() {
		Notification notification = deliver("Water cut", "No water on Main Street today", "true");
		assertEquals("Water cut", shadowOf(notification).getContentTitle());
		assertEquals("No water on Main Street today", shadowOf(notification).getContentText());

		// getSavedIntent unwraps the PendingIntent to the Intent it would launch.
		Intent launched = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(SplashActivity.class.getName(), launched.getComponent().getClassName());
		// The launched intent's extras go into the splash, so the app starts as it would from a
		// tap on the notification.
		MainActivity main = startApp(launched);
		waitFor(() -> current(main) instanceof NoticeFragment);
		// Back from the notices must leave the SettingsFragment, checked by tag once the
		// transaction has run.
		main.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("SettingsFragment", current(main).getTag());
	}

	@Test
	public void normalMessageOpensTheCases() {
		Notification notification = deliver("Your case", "Your case was answered", null);
		Intent launched = shadowOf(notification.contentIntent).getSavedIntent();
		// A message with a null IsRegional is tagged with type normal.
		assertEquals("normal", launched.getStringExtra("type"));
		MainActivity main = startApp(launched);
		waitFor(() -> current(main) instanceof CaseListFragment);
	}

	@Test
	public void tokenRefreshSendsTheTokenWithTheDeviceHeaders() {
		Robolectric.setupService(Council2InstanceIDListenerService.class).onTokenRefresh();
		// The token is sent from another thread, so the test waits until the server has stored it
		// under the device id.
		waitFor(() -> server.tokens().containsKey("test-device"));
		JsonObject token = server.tokens().get("test-device");
		// The stored token must equal what FirebaseInstanceId returns in the test, and the api-key
		// and device-type headers are stored with it.
		assertEquals(FirebaseInstanceId.getInstance().getToken(), token.get("Token").getAsString());
		assertEquals("ASDF", token.get("api-key").getAsString());
		assertEquals("1", token.get("device-type").getAsString());
	}
}
