/*
 * Rebuilds the settings screen inside settingsView each time the fragment resumes. The screen has
 * favourite-category checkboxes when there is more than one category, a push-notification switch
 * kept in step with the server, a link to the regional notice list, a version row and an about
 * link. Local choices are kept in the "SETTINGS" shared preferences.
 */
package com.bratelor.council2.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.api.ComponentKind;
import com.bratelor.council2.rest.model.EnableFlag;
import com.bratelor.council2.rest.model.NavigationCategory;
import com.bratelor.council2.utils.SettingsView;

import hu.bratelor.vik_golyahet.R;

import java.util.List;

public class SettingsFragment extends NamedFragment {

    @BindView(R.id.settings_fragment_view)
    SettingsView settingsView;

    SharedPreferences preferences;

    public static SettingsFragment newInstance(String name) {
        return withName(new SettingsFragment(), name);
    }

    @Override
    public final int getItemType() {
        return R.layout.fragment_settings;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // bindView never reads rootView, so null is passed here to rebuild the rows on each
        // resume.
        bindView(null);
    }

    @Override
    public final void bindView(View rootView) {
        // Removes rows from an earlier resume so that rebuilding does not add them twice.
        if (settingsView.getChildCount() > 0) {
            settingsView.removeAllViews();
        }
        preferences = getContext().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);

        final List<NavigationCategory> navigationCategories = AppState.INSTANCE.navigationCategories;
        // The favourites section appears only with two or more categories; with none or just one,
        // its header and rows are skipped.
        if (navigationCategories != null && navigationCategories.size() > 1) {
            settingsView.addHeaderRow(getString(R.string.settings_favorite_announcements));
            for (final NavigationCategory navigationCategory : navigationCategories) {
                // Each category's id, as a string, is its preference key, and it reads as
                // unchecked until something is saved under it.
                final String key = navigationCategory.id.toString();
                settingsView.addCheckRow(
                        navigationCategory.name,
                        preferences.getBoolean(key, false),
                        (checkBox, textView) -> {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean(key, checkBox.isChecked());
                            editor.apply();
                        });
            }
        }

        settingsView.addHeaderRow(getString(R.string.settings_notifications));
        settingsView.addCheckRow(
                getString(R.string.settings_enable_notifications),
                preferences.getBoolean("SER_ALLOW_PUSH", true),
                (checkBox, textView) -> {
                    final boolean checked  = checkBox.isChecked();
                    CouncilApi api = CouncilApi.INSTANCE;
                    // The new value is saved only after the server confirms it, so the stored flag
                    // follows the server's state; on failure the checkbox is set back to !checked.
                    SimpleCallback callback = result -> {
                        if (result) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("SER_ALLOW_PUSH", checked);
                            editor.apply();
                        } else {
                            // restore the previous state when the server could not be reached
                            SettingsView.bindCheckState(!checked, textView, checkBox);
                            UIHelper.showToastById(R.string.not_connected);
                        }
                    };
                    api.service.enableNotifications(new EnableFlag(checked))
                            .enqueue(api.new FlagCallback(callback));
                });
        String noticeTitle = getString(R.string.title_regional_notice);
        settingsView.addLinkRow(noticeTitle, NoticeFragment.newInstance(noticeTitle));

        settingsView.addHeaderRow(getString(R.string.settings_general_information));
        String versionName = "";
        try {
            versionName = getContext().getPackageManager().
                    getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) { }
        // The version row is built by hand: a plain row layout is inflated, given the parent's
        // memberBackground colour and added without a link, so it is display only.
        SettingsView parent = settingsView;
        String versionText = getString(R.string.settings_version_number, versionName);
        View row = SettingsView.inflate(parent.context, R.layout.item_settings_row, null);
        TextView rowText = (TextView) row.findViewById(R.id.settings_row_text_view);
        row.setBackgroundColor(parent.memberBackground);
        rowText.setText(versionText);
        parent.addView(row);
        settingsView.addLinkRow(getString(R.string.settings_about), ComponentBaseDetailFragment.newInstance(0, ComponentKind.ENCO));
    }
}
