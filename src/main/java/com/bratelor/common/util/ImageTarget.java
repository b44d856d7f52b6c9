/*
 * Glide request listener that hides its ImageView when a load fails and leaves the view alone on
 * success. Both callbacks return false, so Glide still goes on with its own handling of the error
 * or the loaded image.
 */
package com.bratelor.common.util;

import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

/**
 * Request listener that hides the given ImageView.
 */
public final class ImageTarget implements RequestListener<String, GlideDrawable> {
	final ImageView imageView;

	public ImageTarget(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
		imageView.setVisibility(View.GONE);
		return false;
	}

	@Override
	public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
		return false;
	}
}
