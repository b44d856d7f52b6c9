/*
 * Binds AlbumListFragment's three annotated view fields to views looked up by id in the inflated
 * layout, and clears them again on unbind. Each lookup is required, so a layout lacking one of the
 * ids fails at bind time with the quoted field name in the message.
 */
package com.bratelor.council2.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.NoContent;

import hu.bratelor.vik_golyahet.R;

public class AlbumListFragment_ViewBinding implements Unbinder {
    private AlbumListFragment target;

    public AlbumListFragment_ViewBinding(AlbumListFragment target, View source) {
        this.target = target;

        target.galleryRoot = Utils.findRequiredView(source, R.id.gallery_root, "field 'galleryRoot'");
        target.galleryList = Utils.findRequiredViewAsType(source, R.id.gallery_list, "field 'galleryList'", RecyclerView.class);
        target.noContent = Utils.findRequiredViewAsType(source, R.id.gallery_no_content, "field 'noContent'", NoContent.class);
    }

    @Override
    public void unbind() {
        AlbumListFragment target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first makes a second unbind return early.
        this.target = null;

        target.galleryRoot = null;
        target.galleryList = null;
        target.noContent = null;
    }

}
