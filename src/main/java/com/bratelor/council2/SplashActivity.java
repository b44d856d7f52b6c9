/*
 * Splash activity whose base context is wrapped for the Calligraphy font library before
 * attachment.
 */
package com.bratelor.council2;

import android.content.Context;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends SplashActivityBase {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
