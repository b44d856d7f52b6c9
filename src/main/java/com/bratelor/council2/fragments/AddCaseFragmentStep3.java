/*
 * Third step of the case upload, handling photo selection on top of AddPhotoFragment. bindView
 * takes the Uri and Bitmap lists from AddCaseFragment.caseData, creating empty lists when they are
 * null. setImage appends each picked Uri. refreshPhotoList switches between the "at least one
 * photo" hint and a three-column grid backed by PhotoUploadAdapter. saveSelectedPhotos redraws the
 * grid and stores both lists back in caseData.
 */
package com.bratelor.council2.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.council2.adapter.PhotoUploadAdapter;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;

public class AddCaseFragmentStep3 extends AddPhotoFragment {
    @Override
    public final void saveSelectedPhotos() {
        refreshPhotoList();
        // Storing the lists matters when bindView created fresh ones, because those are not in
        // caseData until this point.
        AddCaseFragment.caseData.imageUris = photoUris;
        AddCaseFragment.caseData.imageBitmaps = photoBitmaps;
    }

    /** Called by PhotoUploadAdapter after a photo is deleted from the shared lists. */
    @Override
    public final void reloadItems() {
        refreshPhotoList();
    }

    @Override
    public final void bindView(View view) {
        // When caseData already has lists, the same objects are shared. The adapter's deletions
        // therefore change caseData directly.
        photoUris = AddCaseFragment.caseData.imageUris;
        photoBitmaps = AddCaseFragment.caseData.imageBitmaps;
        if (photoBitmaps == null) {
            photoBitmaps = new ArrayList<>();
        }
        // Only an existing Uri list triggers a redraw. With a fresh empty list, the hint and grid
        // keep the visibility they have in the layout.
        if (photoUris == null) {
            photoUris = new ArrayList<>();
        } else {
            refreshPhotoList();
        }
    }

    @Override
    public final int getItemType() {
        return R.layout.fragment_add_case_step_3;
    }

    ArrayList<Uri> photoUris;
    ArrayList<Bitmap> photoBitmaps;
    @BindView(R.id.case_list_new_image_text)
    TextView minimumOneText;
    @BindView(R.id.case_list_new_selected_pictures)
    RecyclerView uploadList;

    @Override
    final void setImage(Uri imageUri) {
        // Only the list changes here; the grid is redrawn by a later refreshPhotoList call.
        photoUris.add(imageUri);
    }

    private void refreshPhotoList() {
        // A null or empty list shows the hint and hides the grid.
        if (photoUris != null && !photoUris.isEmpty()) {
            minimumOneText.setVisibility(View.GONE);
            uploadList.setVisibility(View.VISIBLE);
            // A new adapter and a three-column vertical GridLayoutManager are created on every
            // refresh, so the grid always reflects the current lists.
            PhotoUploadAdapter adapter = new PhotoUploadAdapter(getContext(), photoUris, AddCaseFragmentStep3.this, photoBitmaps);
            uploadList.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
            uploadList.setAdapter(adapter);
        } else {
            minimumOneText.setVisibility(View.VISIBLE);
            uploadList.setVisibility(View.GONE);
        }
    }
}
