/*
 * A single-method listener, so it can be given as a lambda or an anonymous class.
 */
package com.bratelor.council2.utils;

import android.support.v7.widget.AppCompatCheckBox;
import android.widget.TextView;

/**
 * Told after a check row of SettingsView has been toggled; checkBox already holds the new state.
 */
public interface CheckRowCallback {
    void onCheckChanged(AppCompatCheckBox checkBox, TextView text);
}
