package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

/**
 * Assigns image and delete from the upload_photo ids. Both must be ImageViews, because
 * PhotoUploadAdapter sets a bitmap and a click listener on them.
 */
public class PhotoUploadViewHolder_ViewBinding implements Unbinder {
    private PhotoUploadViewHolder target;

    public PhotoUploadViewHolder_ViewBinding(PhotoUploadViewHolder target, View source) {
        this.target = target;

        target.image = Utils.a(source, R.id.upload_photo_image, "field 'image'", ImageView.class);
        target.delete = Utils.a(source, R.id.upload_photo_delete, "field 'delete'", ImageView.class);
    }

}
