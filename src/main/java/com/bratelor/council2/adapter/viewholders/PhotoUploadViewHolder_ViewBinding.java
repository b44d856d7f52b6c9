/*
 * Assigns the image and delete fields of a PhotoUploadViewHolder from a source view, and unbind
 * clears both so the holder drops the views.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class PhotoUploadViewHolder_ViewBinding implements Unbinder {
    private PhotoUploadViewHolder target;

    public PhotoUploadViewHolder_ViewBinding(PhotoUploadViewHolder target, View source) {
        this.target = target;

        // Both lookups require an ImageView and throw naming the field if the id is absent or of
        // another type.
        target.image = Utils.findRequiredViewAsType(source, R.id.upload_photo_image, "field 'image'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.upload_photo_delete, "field 'delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhotoUploadViewHolder target = this.target;
        // A second unbind throws, because the first one already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.delete = null;
    }
}
