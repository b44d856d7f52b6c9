/*
 * Collects a new place across five step pages into the static placeData and uploads it when
 * submit() finds every required field filled. submit() shows a horizontal progress dialog that
 * cannot be cancelled and runs uploadThread's work on a new background thread. That work first
 * sends the place itself. When the server accepts it, the callback passes the returned Secret and
 * the place's single image Uri to uploadNext; otherwise it shows the failure dialog. onCreate()
 * must run before submit(), because placeData is created there.
 */
package com.bratelor.council2.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import com.bratelor.common.callback.GenericCallback;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.model.Secret;
import com.bratelor.council2.rest.model.UploadPlace;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Five-step wizard for adding a place. The shared input lives in the static placeData, which onCreate()
 * replaces.
 */
public final class AddPlaceFragment extends AddFrameFragment {

    /**
     * Holds the input for the current wizard; each onCreate() replaces it with an empty
     * UploadPlace.
     */
    public static UploadPlace placeData;

    @Override
    public final int getLayoutId() {
        return R.string.title_add_place;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        placeData = new UploadPlace();

        ArrayList<com.bratelor.common.fragment.NamedFragment> pages = new ArrayList<>();
        pages.add(new AddPlaceFragmentStep1());
        pages.add(new AddPlaceFragmentStep2());
        pages.add(new AddPlaceFragmentStep3());
        pages.add(new AddPlaceFragmentStep4());
        pages.add(new AddPlaceFragmentStep5());
        this.pages = pages;
    }

    @Override
    public final void submit() {
        // Each listed field must be non-null, and each text or collection field must also be
        // non-empty; if any one fails, only the missing-data snackbar is shown and nothing is
        // uploaded. Because imageUri is required, an accepted place is always followed by an image
        // upload.
        if (placeData.title != null && !placeData.title.isEmpty()
                && placeData.address != null && !placeData.address.isEmpty()
                && placeData.latitude != null
                && placeData.longitude != null
                && placeData.longitude != null
                && !placeData.title.isEmpty()
                && placeData.url != null && !placeData.url.isEmpty()
                && placeData.phones != null && !placeData.phones.isEmpty()
                && placeData.emails != null && !placeData.emails.isEmpty()
                && placeData.lead != null && !placeData.lead.isEmpty()
                && placeData.content != null && !placeData.content.isEmpty()
                && placeData.navigationCategories != null && !placeData.navigationCategories.isEmpty()
                && placeData.image != null && !placeData.image.isEmpty()
                && placeData.imageUri != null) {
            Log.d("SendPlace","Start");
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setIndeterminate(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.add_place_place_upload));
            // Counts one step for the place plus one for the image; since the guard already
            // requires image, the maximum is always 1 + 1 = 2 here.
            progressDialog.setMax(1 + (placeData.image != null ? 1 : 0));
            progressDialog.setProgress(0);
            progressDialog.show();
            Log.d("SendPlace","Progress shown");

            // A Thread can be started only once, so each submit, a retry after a failed upload
            // too, runs uploadThread's work on a new Thread.
            new Thread(uploadThread).start();

        } else {
            UIHelper.showSnackbar(R.string.add_place_missing_data);
        }
    }

    /**
     * Only its Runnable is used: submit() wraps this field in a new Thread each time, so this
     * Thread object itself is never started.
     */
    Thread uploadThread = new Thread(new Runnable() {
        @Override
        public void run() {
            Log.d("SendPlace","Upload Thread started");
            CouncilApi api = CouncilApi.INSTANCE;
            // Captures the object that placeData refers to when the thread runs, and that object
            // is what the request sends.
            UploadPlace upload = placeData;
            GenericCallback callback = (response, result) -> {
                Secret secret = (Secret) result;
                if (response) {
                    Log.d("SendPlace","Place uploaded");
                    // Wraps the one image Uri, read from placeData when the callback fires, in a
                    // modifiable list of one element, and hands it to uploadNext together with the
                    // Secret returned for the new place.
                    uploadNext(new ArrayList<>(Collections.singletonList(placeData.imageUri)), secret);
                } else {
                    showResultDialog( false);
                }
            };
            api.service.createPlace(upload).enqueue(api.new CreatePlaceCallback(callback));

        }
    });


    @Override
    public final int getSuccessMessageRes() {
        return R.string.add_place_success;
    }

    @Override
    public final int getFailureMessageRes() {
        return R.string.add_upload_error;
    }

    @Override
    public final int getPageCount() {
        // Must match the five pages added in onCreate() and the five titles returned by
        // getStepTitles().
        return 5;
    }

    @Override
    public final int[] getStepTitles() {
        return new int[]{R.string.add_place_step_1, R.string.add_place_step_2, R.string.add_place_step_3, R.string.add_place_step_4, R.string.add_place_step_5};
    }
}
