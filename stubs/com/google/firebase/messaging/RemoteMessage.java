// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: a message's data payload.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
	private final Map<String, String> data;

	/**
	 * The real class is built from a Bundle.
	 */
	public RemoteMessage(Map<String, String> data) {
		this.data = data;
	}

	public Map<String, String> getData() {
		return data;
	}
}
