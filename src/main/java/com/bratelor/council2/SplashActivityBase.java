/*
 * Splash screen that starts two server loads and waits for both through one shared callback before
 * deciding where to go. If both succeed, it opens MainActivity and passes along its own launch
 * extras. If either fails, it shows a connection-failed toast and stays on the splash screen.
 */
package com.bratelor.council2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.rest.CouncilApi;

import hu.bratelor.vik_golyahet.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SplashActivityBase extends AppCompatActivity {

    /**
     * Two loads, navigation categories and the enco place, share one callback. MainActivity starts
     * only after both report with no failure.
     */
    AtomicInteger pendingLoads = new AtomicInteger();
    AtomicBoolean serverReachable = new AtomicBoolean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Set before either request starts, so an early response cannot find the counter still at
        // zero. The value 2 must match the number of loads started below.
        pendingLoads.set(2);
        serverReachable.set(true);

        SimpleCallback loadCallback = new SimpleCallback() {
            @Override
            public void onResult(boolean success) {
                // A failure is recorded but still counts as finished, so the decision waits for
                // both results.
                if (!success) {
                    serverReachable.set(false);
                }

                // Only the call that brings the counter to zero acts. Example: a failure and then
                // a success leave 1 and then 0, and the second call shows the toast.
                if (pendingLoads.decrementAndGet() == 0) {
                    if (serverReachable.get()) {

                        Intent mainActivityIntent = new Intent(SplashActivityBase.this, MainActivity.class);

                        // Passes the launch extras, including the "type" that MainActivityBase
                        // reads, on to the main screen.
                        Bundle originalExtras = getIntent().getExtras();
                        if (originalExtras != null) {
                            mainActivityIntent.putExtras(originalExtras);
                        }

                        startActivity(mainActivityIntent);

                    } else {
                        UIHelper.showToastById(R.string.server_connection_failed);
                    }
                }
            }
        };
        CouncilApi.INSTANCE.loadNavigationCategories(loadCallback);
        CouncilApi api = CouncilApi.INSTANCE;
        CouncilApi.initService();
        // The enco place request reports through the same callback as the categories load.
        api.service.getEnCo().enqueue(api.new EncoPlaceCallback(loadCallback));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports that no activity is visible, so UIHelper's failure toast is skipped while the
        // splash is hidden.
        App.activityPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.activityResumed();
    }
}
