/*
 * Binds settingsView of a SettingsFragment to the required view with id settings_fragment_view
 * inside source, and unbind clears that field. A second unbind throws IllegalStateException,
 * because target is already null by then.
 */
package com.bratelor.council2.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.SettingsView;

import hu.bratelor.vik_golyahet.R;

public class SettingsFragment_ViewBinding implements Unbinder {
    private SettingsFragment target;

    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        target.settingsView = Utils.findRequiredViewAsType(source, R.id.settings_fragment_view, "field 'settingsView'", SettingsView.class);
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingsView = null;
    }
}
