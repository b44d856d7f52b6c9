/*
 * Sends the new Firebase instance token to the council backend through CouncilApi whenever
 * Firebase reports a token refresh.
 */
package com.bratelor.council2.fcm;

import com.bratelor.council2.rest.CouncilApi;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class Council2InstanceIDListenerService extends FirebaseInstanceIdService {
    @Override
    public final void onTokenRefresh() {
        CouncilApi.INSTANCE.registerDevice(FirebaseInstanceId.getInstance().getToken());
    }
}
