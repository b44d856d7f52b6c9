/*
 * Runs once per process to set shared state: it first publishes the application context to the
 * AppContext holder, then installs Calligraphy's default font. A static flag, flipped by
 * activityResumed and activityPaused, records whether an activity is in the foreground.
 */
package com.bratelor.council2;

import android.app.Application;

import com.bratelor.common.util.AppContext;

import hu.bratelor.vik_golyahet.R;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The application: gives the helpers their context, sets the default font and keeps the flag
 * telling whether one of the app's activities is on screen.
 */
public class App extends Application {

    /**
     * Static and unsynchronized, it holds only the last resumed or paused call, so it is true only
     * between an activity's activityResumed and activityPaused calls.
     */
    private static boolean activityVisible;

    @Override
    public void onCreate() {
        super.onCreate();
        // First, because CouncilApi and the helpers read it.
        AppContext.context = getApplicationContext();

        // The default font path comes from a string resource, and fontPath is the view attribute
        // that can override it per view.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_normal_regular))
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    /**
     * Gates UIHelper's toasts, snackbars and progress dialog.
     */
    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }
}
