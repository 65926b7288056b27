package com.guoxiaoxing.phoenix.compress.picture.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.guoxiaoxing.phoenix.compress.picture.listener.CompressFileNameFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the Phoenix library's picture compressor (the library is not served by any
 * registry): with(context).load(source).setNameFactory(nameFactory).compress() writes the source
 * picture, scaled down by powers of two until its longer side is at most MAX_SIDE pixels, as a
 * JPEG under the name the factory gives, and returns that file. A file that can't be read or
 * written throws.
 */
public final class PictureCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;
    private File source;
    private CompressFileNameFactory nameFactory;

    private PictureCompressor(Context context) {
        this.context = context;
    }

    public static PictureCompressor with(Context context) {
        return new PictureCompressor(context);
    }

    public PictureCompressor load(File source) {
        this.source = source;
        return this;
    }

    public PictureCompressor setNameFactory(CompressFileNameFactory nameFactory) {
        this.nameFactory = nameFactory;
        return this;
    }

    public File compress() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        File target = new File(nameFactory.getExpectName(context, source));
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("can't write " + target);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
