/*
 * Holds one upload photo cell, the thumbnail image and the delete icon that PhotoUploadAdapter
 * wires to a click listener.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;
import hu.bratelor.vik_golyahet.R;

public class PhotoUploadViewHolder extends ItemViewHolder {

    @BindView(R.id.upload_photo_image)
    public ImageView image;

    @BindView(R.id.upload_photo_delete)
    public ImageView delete;


    public PhotoUploadViewHolder(View view) {
        super(view);
        // Binding fails if upload_photo_image or upload_photo_delete is missing.
        ButterKnife.bind(this, view);
    }

}
