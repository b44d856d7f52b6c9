package com.bratelor.council2.fragments;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.common.adapter.FragmentItemPagerAdapter;
import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.common.util.ImageUtils;
import com.bratelor.common.util.ResourceUtils;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.model.Secret;
import com.bratelor.council2.rest.model.UploadUserContent;

import hu.bratelor.vik_golyahet.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract host for a multi-step form shown as a ViewPager of NamedFragment pages, with next and
 * previous buttons and a step title. Subclasses supply the pages, the step count, the titles, the
 * submit action and the result messages. nextPage moves forward, or calls submit on the last page.
 * Submissions can use uploadNext, which sends queued image Uris one at a time through
 * compressAndUpload, tries each failed upload once more and finishes with showResultDialog. The
 * activity's drawer indicator is enabled while this fragment is resumed.
 */
public abstract class AddFrameFragment extends NamedFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.add_frame_pager)
    ViewPager pager;
    @BindView(R.id.add_frame_index)
    TextView index;
    @BindView(R.id.add_frame_next)
    TextView nextButton;
    @BindView(R.id.add_frame_previous)
    TextView previousButton;
    /**
     * Must be created and shown by the subclass before uploadNext runs, because the upload chain
     * and showResultDialog dereference it.
     */
    protected ProgressDialog progressDialog;
    /**
     * Must be filled before bindView, since both the pager adapter and isCacheEnabled read it.
     */
    List<NamedFragment> pages;

    @Override
    public final boolean isCacheEnabled() {
        // The answer comes from the page currently shown, so it changes as the user moves between
        // steps.
        return pages.get(pager.getCurrentItem()).isCacheEnabled();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    public abstract int getPageCount();

    public abstract int[] getStepTitles();

    public abstract void submit();

    public abstract int getFailureMessageRes();

    public abstract int getSuccessMessageRes();

    @Override
    public final void bindView(View view) {
        pager.setAdapter(new FragmentItemPagerAdapter<NamedFragment>(getChildFragmentManager(), pages));
        pager.addOnPageChangeListener(this);
        // Adding a listener does not report the already selected page, so page 0 is drawn by hand
        // to set the initial buttons and title.
        onPageSelected(0);
    }

    /**
     * Uploads the next queued Uri to the endpoint.
     *
     * @param photoUris  the remaining queued Uris
     * @param appSecret  the current session secret
     */
    protected final void uploadNext(ArrayList<Uri> photoUris, Secret appSecret) {
        Log.d("SendImage", "Process inc");
        // Each call adds one to the progress, including the final call that finds the queue empty.
        // With three queued Uris and a first call from the subclass, the bar grows by four.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                progressDialog.incrementProgressBy(1);
            }
        });
        // remove(0) consumes the caller's list in place. Once the list is null or empty, the
        // success dialog is shown.
        if (photoUris != null && !photoUris.isEmpty()) {
            compressAndUpload(appSecret, photoUris.remove(0), photoUris, true);
        } else {
            showResultDialog(true);
        }
    }

    /**
     * Compresses the given Uri down to the desired size for upload, then calls the API.
     *
     * @param appSecret  the current secret
     * @param imageUri   the current image to compress
     * @param photoUris  the remaining queued Uris
     * @param canRetry   if the process can be retried
     */
    private void compressAndUpload(final Secret appSecret, final Uri imageUri,
                                   final ArrayList<Uri> photoUris, final boolean canRetry) {
        Bitmap bitmap = null;
        Log.d("SendImage", "Starting image compression");
        try {
            // -->Compress Uri to manageable byte array<--
            String fileName = ImageUtils.getFileName(imageUri);
            progressDialog.setMessage(getString(R.string.add_file_upload, fileName));
            bitmap = MediaStore.Images.Media
                    .getBitmap(getContext().getContentResolver(), imageUri);
            int pictureWidth = bitmap.getWidth();
            int pictureHeight = bitmap.getHeight();
            // Scales the longer side down to at most 1024 pixels. For example, 4000x3000 gives
            // divide 3.90625 and a 1024x768 image, and a square 2048x2048 takes the height branch
            // and gives 1024x1024. Images of 1024 pixels or less keep divide 1.
            double divide = 1d;
            if (pictureWidth > pictureHeight) {
                if (pictureWidth > 1024) {
                    divide = pictureWidth / 1024d;
                }
            } else if (pictureHeight > 1024) {
                divide = pictureHeight / 1024d;
            }
            bitmap = Bitmap.createScaledBitmap(bitmap,
                    (int) (pictureWidth / divide), (int) (pictureHeight / divide), false);
            // Orientation is corrected after scaling, so the rotation works on the smaller bitmap.
            bitmap = ImageUtils.fixOrientation(bitmap, imageUri);
            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bas);
            // The JPEG bytes are already in bas, so the bitmap can be freed before the upload
            // starts.
            bitmap.recycle();
            Log.d("SendImage", "Compression almost ready, prepare to send");

            // -->Upload<--
            CouncilApi.INSTANCE.createImage(
                    new UploadUserContent(appSecret.secret,
                            ImageUtils.generateFileName(fileName),
                            Base64.encodeToString(bas.toByteArray(), Base64.DEFAULT)),
                    new SimpleCallback() {
                        @Override
                        public final void onResult(boolean success) {
                            // On the first failure, the same image is retried once with canRetry
                            // false, and return prevents uploadNext from running twice. A second
                            // failure falls through, skips that image and continues with the
                            // queue.
                            if (success) {
                                Log.d("SendImage", "Image is up");
                            } else if (canRetry) {
                                compressAndUpload(appSecret, imageUri, photoUris, false);
                                return;
                            }
                            uploadNext(photoUris, appSecret);
                        }
                    });
        } catch (IOException e) {
            // A read or decode error stops the whole run with the failure dialog, and the
            // remaining queued Uris are not sent.
            showResultDialog(false);
            e.printStackTrace();
        } finally {
            // Covers the exception path; on success, the bitmap was already recycled, so it is not
            // recycled twice.
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        }
    }

    /**
     * Redraws the navigation buttons and the title for the selected page, then closes the keyboard.
     * @param position  current page index
     */
    @Override
    public final void onPageSelected(int position) {
        // The previous button is hidden on the first page only.
        previousButton.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // On the last page, the next button becomes the finish button with a check icon, matching
        // nextPage calling submit there.
        if (position == getPageCount() - 1) {
            nextButton.setText(R.string.add_finish);
            nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ResourceUtils.getDrawable(R.drawable.ic_check), null);
        } else {
            nextButton.setText(R.string.add_next);
            nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ResourceUtils.getDrawable(R.drawable.ic_navigate_next), null);
        }
        // getStepTitles must return at least getPageCount entries, or this indexing throws.
        index.setText(getStepTitles()[position]);

        // The keyboard is closed on every page change, using whatever view currently has focus.
        UIHelper.hideKeyboard(getActivity().getCurrentFocus());
    }

    /**
     * Creates and shows an AlertDialog for the current state of the submit.
     *
     * @param isSuccess     success or failure
     */
    protected final void showResultDialog(final boolean isSuccess) {
        // Dialogs and navigation must run on the UI thread, and this method is also reached from
        // upload callbacks.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (isSuccess) {
                    // On success, the form is left first, and the alert is then shown on the same
                    // activity.
                    getActivity().onBackPressed();
                }
                UIHelper.createAlertDialog(getActivity(),
                        isSuccess ? getSuccessMessageRes() : getFailureMessageRes()).show();
            }
        });
    }

    @Override
    public final int getItemType() {
        return R.layout.fragment_add_frame;
    }

    @OnClick
    void nextPage() {
        // On the last page, the click submits instead of moving forward.
        if (pager.getCurrentItem() == getPageCount() - 1) {
            submit();
        } else {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }

    @OnClick
    void previousPage() {
        if (pager.getCurrentItem() == 0) {
            isCacheEnabled();
        } else {
            // On other pages, the click steps one page back; the page-change listener then redraws
            // the buttons and title.
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    @Override
    public final void onResume() {
        // The drawer indicator is turned on here and turned off again in onPause().
        super.onResume();
        ((MainActivity) getActivity()).setDrawerIndicatorEnabled(true);
    }

    @Override
    public final void onPause() {
        // super.onPause runs first, then the drawer indicator turned on in onResume is switched
        // off.
        super.onPause();
        ((MainActivity) getActivity()).setDrawerIndicatorEnabled(false);
    }
}
