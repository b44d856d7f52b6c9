/*
 * Image helpers built on content URIs and the application Context from AppContext. fixOrientation
 * reads the EXIF orientation of the image behind a URI and rotates or mirrors the bitmap to match.
 * getFileName resolves a URI to a path through the storage, downloads and media document providers
 * or a content query. generateFileName derives a repeatable name, and loadImage hands an image to
 * Glide.
 */
package com.bratelor.common.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.UUID;
import android.support.media.ExifInterface;

public final class ImageUtils {

	private static Bitmap rotate(Bitmap source, float angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		// Rotating by 90 or 270 degrees swaps width and height in the new bitmap; the filter flag
		// smooths the resampled pixels.
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}

	public static Bitmap fixOrientation(Bitmap source, Uri uri) {
		InputStream is = null;
		try {
			is = AppContext.getContext().getContentResolver().openInputStream(uri);
			// openInputStream may return null; in that case, as on an IOException, the bitmap
			// comes back untouched.
			if (is != null) {
				ExifInterface ei = new ExifInterface(is);
				// EXIF orientation values
				final int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				switch (orientation) {
					case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
						return flip(source, true, false);
					case ExifInterface.ORIENTATION_ROTATE_90:
						return rotate(source, 90);
					case ExifInterface.ORIENTATION_ROTATE_180:
						return rotate(source, 180);
					case ExifInterface.ORIENTATION_FLIP_VERTICAL:
						return flip(source, false, true);
					case ExifInterface.ORIENTATION_ROTATE_270:
						return rotate(source, 270);
					// Normal, undefined, transpose and transverse orientations all reach this
					// branch and are returned as they are.
					default:
						return source;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Close errors are ignored because the result is already decided.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return source;
	}

	private static Bitmap flip(Bitmap source, boolean horizontal, boolean vertical) {
		Matrix matrix = new Matrix();
		// A scale of -1 mirrors the bitmap across that axis, and createBitmap places the result
		// back at the origin.
		matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}

	private static String getFilePath(Context context, Uri uri) throws URISyntaxException {
		String selection = null;
		String[] selectionArgs = null;
		// Storage access framework document URIs carry a document id instead of a path and need
		// handling for each provider.
		if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
			if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
				final String docId = DocumentsContract.getDocumentId(uri);
				// External storage ids have the form "primary:DCIM/pic.jpg". The part after the
				// colon is taken relative to the primary external storage directory, whatever the
				// prefix names.
				final String[] split = docId.split(":");
				return Environment.getExternalStorageDirectory() + "/" + split[1];
			} else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
				final String id = DocumentsContract.getDocumentId(uri);
				// Download ids are numeric. The id is appended to the public downloads URI, which
				// the content branch below then queries.
				uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
			} else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(":");
				// Media ids have the form "image:42": the type picks the media store table, and
				// the number becomes the _id selection argument.
				final String type = split[0];
				if ("image".equals(type)) {
					uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				selection = "_id=?";
				selectionArgs = new String[]{
						split[1]
				};
			}
		}
		// For content URIs the path is the DATA column of the first matching row. Any exception
		// while querying, including a null cursor, leads to a null result.
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			final String[] projection = {
				MediaStore.Images.Media.DATA
			};
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver()
					.query(uri, projection, selection, selectionArgs, null);
				final int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst()) {
					return cursor.getString(column_index);
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			// A file URI already holds the path.
			return uri.getPath();
		}
		return null;
	}

	public static String getFileName(Uri uri) {
		String path = null;
		try {
			path = getFilePath(AppContext.getContext(), uri);
		} catch (URISyntaxException e) {
		}
		// When no path could be resolved, the URI's own path is used so a name can still be cut
		// from it.
		if (path == null) {
			path = uri.getPath();
		}
		// Keeps everything after the last slash. A path without a slash is returned whole, since
		// lastIndexOf gives -1 and the start index becomes 0.
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public static String generateFileName(String name) {
		// The name-based UUID of the name's bytes maps the same name to the same UUID. The
		// extension from the last dot is kept, e.g. "photo.jpg" gives "<uuid>.jpg".
		return UUID.nameUUIDFromBytes(name.getBytes()).toString() + name.substring(name.lastIndexOf('.'));
	}

	/**
	 * Loads the image at the given path into the given ImageView.
	 *
	 * @param imagePath path of the image to load
	 * @param view      the ImageView that receives the image
	 */
	public static void loadImage(String imagePath, ImageView view) {
		// The view's current drawable stays as the placeholder while loading, and with animation
		// off the new image replaces it without a cross-fade.
		Glide.with(AppContext.getContext())
			.load(imagePath)
			.placeholder(view.getDrawable())
			.dontAnimate()
			.into(view);
	}
}
