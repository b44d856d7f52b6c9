/*
 * Assigns the three view fields of an AlbumItemViewHolder from a source view, and clears them
 * again on unbind so the holder keeps no view references.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class AlbumItemViewHolder_ViewBinding implements Unbinder {
    private AlbumItemViewHolder target;

    public AlbumItemViewHolder_ViewBinding(AlbumItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent, and the typed form also throws if the view is
        // not an ImageView; the quoted field name goes into the error message.
        target.albumLayout = Utils.findRequiredView(source, R.id.album_item_layout, "field 'albumLayout'");
        target.albumImage = Utils.findRequiredViewAsType(source, R.id.album_item_image, "field 'albumImage'", ImageView.class);
        target.albumPlay = Utils.findRequiredViewAsType(source, R.id.album_item_play, "field 'albumPlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        AlbumItemViewHolder target = this.target;
        // unbind works once: the target reference is dropped first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.albumLayout = null;
        target.albumImage = null;
        target.albumPlay = null;
    }
}
