package com.bratelor.common.util;

import android.view.View;
import android.widget.ImageView;

/**
 * Request listener that hides the given ImageView.
 */
public final class ImageTarget implements com.bumptech.glide.g.d<String, com.bumptech.glide.load.resource.a.b_2> {
	final ImageView imageView;

	public ImageTarget(ImageView imageView) {
		this.imageView = imageView;
	}

	/**
	 * Hides the view on every call and always returns false.
	 */
	@Override
	public boolean a() {
		imageView.setVisibility(View.GONE);
		return false;
	}
}
