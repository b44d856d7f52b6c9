// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService: a plain Service whose
// onTokenRefresh the app overrides.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
	/** Called when the instance id token has changed. */
	public void onTokenRefresh() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
