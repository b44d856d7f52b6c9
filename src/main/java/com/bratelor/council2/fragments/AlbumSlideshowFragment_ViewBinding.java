/*
 * Binds the slideshow fragment's pager, counter and caption views by id, failing at bind time with
 * the quoted field name if the layout lacks one. unbind sets them back to null so the fragment
 * holds no view references afterwards.
 */
package com.bratelor.council2.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class AlbumSlideshowFragment_ViewBinding implements Unbinder {
    private AlbumSlideshowFragment target;

    public AlbumSlideshowFragment_ViewBinding(AlbumSlideshowFragment target, View source) {
        this.target = target;

        target.vpList = Utils.findRequiredViewAsType(source, R.id.fullscreen_image_viewpager, "field 'vpList'", ViewPager.class);
        target.positionTv = Utils.findRequiredViewAsType(source, R.id.fullscreen_image_position, "field 'positionTv'", TextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.fullscreen_image_description, "field 'descriptionTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AlbumSlideshowFragment target = this.target;
        if (target == null) {
            return;
        }
        // With target cleared first, a repeated unbind call returns early.
        this.target = null;

        target.vpList = null;
        target.positionTv = null;
        target.descriptionTv = null;
    }

}
