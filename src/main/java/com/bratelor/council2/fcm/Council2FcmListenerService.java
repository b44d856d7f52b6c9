/*
 * Turns each incoming Firebase data message into a status-bar notification that opens
 * SplashActivity. onMessageReceived reads the message's data map and posts the rest of the work to
 * the main thread. There the Runnable reads the "Title", "Text" and "IsRegional" keys, builds the
 * tap intent and shows the notification.
 */
package com.bratelor.council2.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.bratelor.council2.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import hu.bratelor.vik_golyahet.R;

import java.util.Map;

public class Council2FcmListenerService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // Builds the data map from the message bundle, leaving out the reserved keys
        final Map<String, String> data = message.getData();
        // The notification is built and shown on the main looper, so onMessageReceived returns
        // before it appears.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                Intent intent = new Intent(Council2FcmListenerService.this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                String title = data.get("Title");
                String messageBody = data.get("Text");
                // Boolean.valueOf gives true only for "true" in any letter case. "TRUE" gives
                // "regional", while a missing key (null) or "1" gives "normal".
                intent.putExtra("type", Boolean.valueOf(data.get("IsRegional")) ? "regional" : "normal");
                NotificationManager notManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(Council2FcmListenerService.this).setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_stat_notify_msg).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras, so tapping any shown notification opens with the latest message's
                // type.
                builder.setContentIntent(PendingIntent.getActivity(Council2FcmListenerService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                Notification notification = builder.setContentTitle(title).setContentText(messageBody)
                        .build();
                // With the fixed id 0, each new message replaces the previous notification instead
                // of adding another.
                notManager.notify(0, notification);
            }
        });
    }
}
