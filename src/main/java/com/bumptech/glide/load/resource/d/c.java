package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.n;

import java.io.IOException;
import java.io.InputStream;

/**
 * A resource decoder that decodes its source to an animated gif or, failing that, to a
 * {@link android.graphics.Bitmap}.
 */
public final class c implements com.bumptech.glide.load.e {

    private static final b_2 a = new b_2();
    private static final a_2 b = new a_2();

    private String h;
    private final com.bumptech.glide.load.e<com.bumptech.glide.load.c.g, Bitmap> c;
    private final com.bumptech.glide.load.e<InputStream, com.bumptech.glide.load.resource.c.b_2> d;
    private final com.bumptech.glide.load.b.a.c e;
    private final b_2 f;
    private final a_2 g;

    public c(com.bumptech.glide.load.e<com.bumptech.glide.load.c.g, Bitmap> bitmapDecoder,
            com.bumptech.glide.load.e<InputStream, com.bumptech.glide.load.resource.c.b_2> gifDecoder,
            com.bumptech.glide.load.b.a.c bitmapPool) {
        this(bitmapDecoder, gifDecoder, bitmapPool, a, b);
    }

    private c(com.bumptech.glide.load.e<com.bumptech.glide.load.c.g, Bitmap> bitmapDecoder,
            com.bumptech.glide.load.e<InputStream, com.bumptech.glide.load.resource.c.b_2> gifDecoder,
            com.bumptech.glide.load.b.a.c bitmapPool,
            b_2 parserFactory,
            a_2 gifDecoderFactory) {
        c = bitmapDecoder;
        d = gifDecoder;
        e = bitmapPool;
        f = parserFactory;
        g = gifDecoderFactory;
    }

    /**
     * Tries the gif decoder only when the header says GIF; anything else, or a gif that fails to
     * decode, falls back to the bitmap decoder.
     */
    private l<com.bumptech.glide.load.resource.d.a_2> a(com.bumptech.glide.load.c.g source, int width,
            int height) throws IOException {

        com.bumptech.glide.load.resource.d.b_2 ret = null;

        com.bumptech.glide.i.a_2 byteArrayPool = com.bumptech.glide.i.a_2.a();
        byte[] tempBytes = byteArrayPool.b();
        com.bumptech.glide.load.resource.d.a_2 wrapper;
        try {
            // Without a stream the source goes straight to the bitmap decoder, with no header
            // check.
            if (source.a != null) {
                InputStream bis = source.a;
                // Buffer the stream so the header can be read without consuming it.
                InputStream bufferedStream = new n(bis, tempBytes);
                // The header parser must read no more than the 2048 bytes marked here, or reset
                // cannot rewind to the first byte.
                bufferedStream.mark(2048);
                ImageHeaderParser.ImageType type = new ImageHeaderParser(bufferedStream).a();
                // Rewound so that the gif decoder and the bitmap fallback both read from the start
                // of the data.
                bufferedStream.reset();

                if (type == ImageHeaderParser.ImageType.GIF) {
                    l<com.bumptech.glide.load.resource.c.b_2> result = d.a(bufferedStream, width, height);
                    if (result != null) {
                        com.bumptech.glide.load.resource.c.b_2 drawable = result.a();
                        if (drawable.b.f.c > 1) {
                            // Animated gif
                            wrapper = new com.bumptech.glide.load.resource.d.a_2(null, result);
                        } else {
                            // A gif with a single frame is kept as a bitmap.
                            com.bumptech.glide.load.resource.bitmap.c bitmapResource =
                                    new com.bumptech.glide.load.resource.bitmap.c(drawable.a.i, e);
                            wrapper = new com.bumptech.glide.load.resource.d.a_2(bitmapResource, null);
                        }
                    } else {
                        wrapper = null;
                    }
                } else {
                    wrapper = null;
                }

                // Not a gif, or the gif could not be decoded: decode a bitmap instead.
                if (wrapper == null) {
                    // Uses the rewound buffered stream, because reading the header through it may
                    // have advanced the underlying stream.
                    wrapper = b(new com.bumptech.glide.load.c.g(bufferedStream, source.b), width, height);
                }
            } else {
                wrapper = b(source, width, height);
            }
        } finally {
            // Returns the buffer to the pool on every path, exceptions included, so the stream
            // built on it must not be read after this method returns.
            byteArrayPool.a(tempBytes);
        }
        // Null when neither decoder produced a resource.
        return wrapper != null ? new com.bumptech.glide.load.resource.d.b_2(wrapper) : ret;
    }

    private com.bumptech.glide.load.resource.d.a_2 b(com.bumptech.glide.load.c.g source, int width, int height)
            throws IOException {
        l<Bitmap> result = c.a(source, width, height);
        return result != null ? new com.bumptech.glide.load.resource.d.a_2(result, null) : null;
    }

    @Override
    public final l a(Object source, int width, int height) throws IOException {
        // A source of any other type throws ClassCastException.
        return a((com.bumptech.glide.load.c.g) source, width, height);
    }

    @Override
    public final String a() {
        // Built on first call and then cached: the gif decoder's id followed by the bitmap
        // decoder's id.
        if (h == null) {
            h = d.a() + c.a();
        }
        return h;
    }

    static final class b_2 {
    }

    static final class a_2 {
    }
}
