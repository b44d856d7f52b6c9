/*
 * Fills the three view fields of an AlbumViewHolder from a source view, and unbind nulls them
 * again so the holder releases those views.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class AlbumViewHolder_ViewBinding implements Unbinder {
    private AlbumViewHolder target;

    public AlbumViewHolder_ViewBinding(AlbumViewHolder target, View source) {
        this.target = target;

        // The container is fetched as a plain View, so only its presence is checked; the image and
        // title lookups also check the view's class and throw naming the field.
        target.albumLayout = Utils.findRequiredView(source, R.id.album_Layout, "field 'albumLayout'");
        target.albumImage = Utils.findRequiredViewAsType(source, R.id.album_image, "field 'albumImage'", ImageView.class);
        target.albumTitle = Utils.findRequiredViewAsType(source, R.id.album_title, "field 'albumTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AlbumViewHolder target = this.target;
        // The target is dropped before its fields are cleared, so calling unbind twice throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.albumLayout = null;
        target.albumImage = null;
        target.albumTitle = null;
    }
}
