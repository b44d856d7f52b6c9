package com.bumptech.glide.load.resource.e;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.resource.bitmap.j;
import com.bumptech.glide.load.resource.bitmap.k;

/**
 * Wraps {@link android.graphics.Bitmap} resources in drawable resources so that they can be
 * displayed as {@link android.graphics.drawable.Drawable}s.
 */
public final class b_2 implements c<Bitmap, j> {
    private final Resources a;
    private final com.bumptech.glide.load.b.a.c b;

    public b_2(Resources resources, com.bumptech.glide.load.b.a.c bitmapPool) {
        this.a = resources;
        this.b = bitmapPool;
    }

    @Override
    public final l<j> a(l<Bitmap> toTranscode) {
        // Each call builds a new j from the stored Resources, and the bitmap pool is passed along
        // with it.
        j drawable = new j(a, toTranscode.a());
        return new k(drawable, b);
    }

    @Override
    public final String a() {
        return "GlideBitmapDrawableTranscoder" + ".com.bumptech.glide.load.resource.transcode";
    }
}
