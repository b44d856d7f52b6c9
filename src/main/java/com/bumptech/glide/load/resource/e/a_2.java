package com.bumptech.glide.load.resource.e;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.resource.bitmap.j;

/**
 * Transcodes a resource holding either a gif or a {@link Bitmap} to a drawable resource.
 */
public final class a_2 implements c<com.bumptech.glide.load.resource.d.a_2, com.bumptech.glide.load.resource.a.b_2> {

    private final c<Bitmap, j> a;

    public a_2(c<Bitmap, j> bitmapDrawableResourceTranscoder) {
        this.a = bitmapDrawableResourceTranscoder;
    }

    /**
     * The double cast through raw l skips the compiler's type check, so nothing here verifies the
     * returned type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final l<com.bumptech.glide.load.resource.a.b_2> a(l<com.bumptech.glide.load.resource.d.a_2> toTranscode) {
        com.bumptech.glide.load.resource.d.a_2 gifBitmap = toTranscode.a();
        // A bitmap takes precedence; without one, the gif field is returned even if it is null.
        l<Bitmap> bitmapResource = gifBitmap.b;

        // A bitmap gets transcoded, a gif is passed on as it is.
        return bitmapResource != null
                ? (l<com.bumptech.glide.load.resource.a.b_2>) (l) a.a(bitmapResource)
                : (l<com.bumptech.glide.load.resource.a.b_2>) (l) gifBitmap.a;
    }

    @Override
    public final String a() {
        return "GifBitmapWrapperDrawableTranscoder" + ".com.bumptech.glide.load.resource.transcode";
    }
}
