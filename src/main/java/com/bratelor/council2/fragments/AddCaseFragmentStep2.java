/*
 * Second step of the case upload, collecting a description and a location. Description edits go
 * straight into AddCaseFragment.caseData.description. Tapping the address field starts the Google
 * Play Services place picker with request code 1. onActivityResult then writes the chosen place's
 * address into the field and its latitude and longitude into caseData.
 */
package com.bratelor.council2.fragments;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bratelor.common.fragment.NamedFragment;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;

import hu.bratelor.vik_golyahet.R;

public class AddCaseFragmentStep2 extends NamedFragment {
    @BindView(R.id.case_upload_description)
    EditText etDescription;
    @BindView(R.id.case_upload_address)
    EditText etAddress;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or a cancelled picker, are ignored, so any earlier
        // coordinates in caseData stay as they were.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // PlacePicker.getPlace reads the chosen place back out of the result Intent.
                Place place = PlacePicker.getPlace(getContext(), data);
                etAddress.setText(place.getAddress());
                LatLng coords = place.getLatLng();
                AddCaseFragment.caseData.latitude = coords.latitude;
                AddCaseFragment.caseData.longitude = coords.longitude;
            }
        }
    }

    @OnTextChanged(value = R.id.case_upload_description, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterDescriptionEdit(Editable s) {
        AddCaseFragment.caseData.description = s.toString();
    }

    @OnClick(R.id.case_upload_address)
    void startPlacePicker() {
        try {
            // Request code 1 must match the check in onActivityResult(int, int, Intent).
            startActivityForResult(new PlacePicker.IntentBuilder().build(getActivity()), 1);
        } catch (GooglePlayServicesRepairableException exception) {
            exception.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void bindView(View view) {
        // The description is restored from the shared caseData. The binding's watcher then copies
        // the same text back into caseData.
        etDescription.setText(AddCaseFragment.caseData.description);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final int getItemType() {
        return R.layout.fragment_add_case_step_2;
    }
}
