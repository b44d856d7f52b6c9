/*
 * Opens the system share chooser with a subject and text, optionally with an image downloaded from
 * a URL. share shows a progress indicator and, when a URL is given, loads it as a bitmap through
 * Glide. Whether or not the download works, it then calls shareWithImage. That method writes the
 * bitmap to a temp file in the external cache, exposes it through the app's FileProvider, starts
 * the chooser and hides the progress.
 */
package com.bratelor.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.bumptech.glide.Glide;
import com.bratelor.common.callback.GenericCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.animation.GlideAnimation;

public final class ShareUtils {

    public static void share(final Context context, final String subject, final String text, final String imageUrl) {

        UIHelper.showProgress();
        if (imageUrl != null && !imageUrl.isEmpty()) {

            final GenericCallback<Bitmap> targets = new GenericCallback<Bitmap>() {
                @Override
                public void onComplete(boolean success, Bitmap result) {
                    // The extension comes from the URL's file name, e.g. ".../pic.png" gives
                    // ".png"; a name without one gives ".".
                    shareWithImage(context, subject, text, result, "." + MimeTypeMap.getFileExtensionFromUrl(imageUrl));
                }
            };
            Glide.with(AppContext.getContext())
                    .load(imageUrl)
            .asBitmap()
            .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                    // A successful load continues with the bitmap. A failed load still shares, but
                    // with a null bitmap, so only the text is sent.
                    targets.onComplete(true, resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    targets.onComplete(false, null);
                }
            });


        } else {
            // Without a URL the text is shared at once. The extension stays null because no bitmap
            // is written.
            shareWithImage(context, subject, text, null, null);
        }
    }

    static void shareWithImage(final Context context, final String subject, final String text, final Bitmap result, final String extension) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text);

        if (result != null) {
            FileOutputStream outputStream = null;
            // On an IOException the intent still goes out, but without the image.
            try {
                // createTempFile adds a random part between "image" and the extension, so files
                // from earlier shares are not overwritten.
                File file = File.createTempFile("image", extension, context.getExternalCacheDir());
                outputStream = new FileOutputStream(file);
                // Only ".png", in any letter case, is written as PNG; every other extension is
                // written as JPEG at quality 100.
                result.compress(extension.equalsIgnoreCase(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, outputStream);
                // The FileProvider must be registered under the authority of the package name plus
                // ".provider". The receiving app gets a content URI instead of a file path.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            } catch (IOException e) {
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
        context.startActivity(Intent.createChooser(intent, "Share current track"));
        UIHelper.hideProgress();
    }
}
