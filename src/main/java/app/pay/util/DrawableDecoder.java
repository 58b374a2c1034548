/*
 * Decodes a Base64 string into a bitmap drawable scaled for the current screen density.
 */
package app.pay.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.util.codec.StringCodec;

import java.io.ByteArrayInputStream;

public final class DrawableDecoder {
    public static Drawable decodeDrawable(final String base64, final
    Context context) {
        ByteArrayInputStream byteArrayInputStream = null;
        BitmapDrawable bitmapDrawable = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(
                StringCodec.decodeBase64(base64));
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The image is treated as 480 dpi and scaled to the device density, e.g. a
            // 96-pixel-wide image comes out 48 pixels wide on a 240 dpi screen.
            options.inDensity = 480;
            options.inTargetDensity = context.getResources()
                .getDisplayMetrics().densityDpi;
            final Bitmap bitmap = BitmapFactory.decodeStream(
                byteArrayInputStream, null, options);
            bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        catch (Throwable t) {
        }
        finally {
            // The stream is closed whether or not decoding succeeded, and any error while closing
            // is ignored.
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                }
                catch (Throwable t2) {
                }
            }
        }
        // Any throwable raised before the drawable is built leaves bitmapDrawable null, so the
        // caller gets null instead of an exception.
        return bitmapDrawable;
    }
}
