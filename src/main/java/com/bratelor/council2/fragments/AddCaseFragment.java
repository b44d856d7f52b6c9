package com.bratelor.council2.fragments;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.bratelor.common.callback.GenericCallback;
import com.bratelor.common.util.ImageUtils;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.model.Secret;
import com.bratelor.council2.rest.model.UploadCase;
import com.bratelor.council2.rest.model.UploadUserContent;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-step wizard for reporting a case. The shared input lives in the static caseData.
 */
public final class AddCaseFragment extends AddFrameFragment {

    /**
     * Static, so it can be reached without a fragment reference. It is created in onCreate() and set to
     * null in onDestroy(), so it is null outside that span.
     */
    public static UploadCase caseData;

    @Override
    public final int getLayoutId() {
        return R.string.title_add_case;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        caseData = new UploadCase();

        ArrayList<com.bratelor.common.fragment.NamedFragment> pages = new ArrayList<>();
        pages.add(new AddCaseFragmentStep1());
        pages.add(new AddCaseFragmentStep2());
        pages.add(new AddCaseFragmentStep3());
        this.pages = pages;
    }

    @Override
    public final void submit() {
        // All contact fields and the description are required. The personal id is required only
        // when config_case_announcer_id equals 1.
        if (caseData.announcerName != null && !caseData.announcerName.isEmpty()
                && caseData.announcerEmail != null && !caseData.announcerEmail.isEmpty()
                && caseData.announcerPhone != null && !caseData.announcerPhone.isEmpty()
                && (caseData.announcerPersonalId != null && !caseData.announcerPersonalId.isEmpty()
                        || getResources().getInteger(R.integer.config_case_announcer_id) != 1)
                && caseData.description != null && !caseData.description.isEmpty()) {
            Log.d("SendCase","Start");

            progressDialog = new ProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setIndeterminate(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.add_case_case_upload));
            // One step for the case plus one per image. For example, 3 images give a maximum of 4.
            progressDialog.setMax(caseData.imageUris != null ? caseData.imageUris.size() + 1 : 1);
            progressDialog.setProgress(0);
            progressDialog.show();
            Log.d("SendCase","Progress shown");

            // A Thread can be started only once, so each submit, a retry after a failed upload
            // too, runs uploadThread's work on a new Thread.
            new Thread(uploadThread).start();

        } else {
            UIHelper.showSnackbar(R.string.add_case_missing_data);
        }
    }

    Thread uploadThread = new Thread(new Runnable() {
        @Override
        public void run() {
            Log.d("SendCase","Upload Thread started");
            boolean withImages = caseData.imageUris != null && !caseData.imageBitmaps.isEmpty();
            if (withImages) {
                List<UploadUserContent> userContents = new ArrayList<>();
                for (Uri uri : caseData.imageUris) {
                    // Each image becomes a content entry holding only a generated file name. The
                    // other two fields are null.
                    userContents.add(new UploadUserContent(null, ImageUtils.generateFileName(ImageUtils.getFileName(uri)), null));
                    Log.d("SendCase","Image name added");
                }
                caseData.userContents = userContents;
                Log.d("SendCase","Image names all set");
            }

            CouncilApi api = CouncilApi.INSTANCE;
            UploadCase upload = caseData;
            GenericCallback callback = (response, result) -> {
                Secret secret = (Secret) result;
                if (response) {
                    Log.d("SendCase","Case uploaded");
                    // Images are sent only after the case exists, using the Secret the server
                    // returned for it. They are read from upload, as onDestroy may have cleared
                    // caseData by now.
                    if (withImages) {
                        uploadNext(upload.imageUris, secret);
                    } else {
                        showResultDialog(true);
                    }
                } else {
                    showResultDialog( false);
                }
            };
            api.service.createCase(upload).enqueue(api.new CreateCaseCallback(callback));
        }
    });

    @Override
    public final void onDestroy() {
        // Drops the input so that the next wizard starts from the new object created in onCreate().
        caseData = null;
        super.onDestroy();
    }

    @Override
    public final int getSuccessMessageRes() {
        return R.string.add_case_success;
    }

    @Override
    public final int getFailureMessageRes() {
        return R.string.add_upload_error;
    }

    @Override
    public final int getPageCount() {
        return 3;
    }

    @Override
    public final int[] getStepTitles() {
        return new int[]{R.string.add_case_step_1, R.string.add_case_step_2, R.string.add_case_step_3};
    }
}
