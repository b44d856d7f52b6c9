/*
 * Static shortcuts to the application's resources through AppContext, with a version switch for
 * colors and a conversion from dp to pixels.
 */
package com.bratelor.common.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.res.ResourcesCompat;
import android.util.DisplayMetrics;

import hu.bratelor.vik_golyahet.R;

public final class ResourceUtils {

	public static String getString(@StringRes int id) {
		return AppContext.getContext().getResources().getString(id);
	}

	public static String getBaseUrl(Object... objects) {
		// base_url is used as a format string, and the given objects fill its placeholders.
		return AppContext.getContext().getResources().getString(R.string.base_url, objects);
	}

	public static Drawable getDrawable(@DrawableRes int id) {
		return ResourcesCompat.getDrawable(AppContext.getContext().getResources(), id, null);
	}

	public static float getDimension(@DimenRes int id) {
		return AppContext.getContext().getResources().getDimension(id);
	}

	public static float dpToPx(float dp) {
		// Uses the system display metrics rather than the app's, so it works without AppContext
		// being set. For example, 16 dp at density 2.0 gives 32 px.
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		return dp * metrics.density;
	}

	public static int getScreenWidth() {
		Resources resources = AppContext.getContext().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return metrics.widthPixels;
	}

	public static int getColor(@ColorRes int id) {
		return getColor2(id);
	}

	public static int getColor2(@ColorRes int id) {
		// Context.getColor exists from API 23 (M); older versions fall back to the deprecated
		// Resources.getColor, which takes no theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return AppContext.getContext().getColor(id);
		} else {
			//noinspection deprecation
			return AppContext.getContext().getResources().getColor(id);
		}
	}


}
