// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService: a plain Service whose
// onMessageReceived the app overrides.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
	/** Called for each message delivered to the app. */
	public void onMessageReceived(RemoteMessage message) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
