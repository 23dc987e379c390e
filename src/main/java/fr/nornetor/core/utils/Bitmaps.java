/*
 * Turns drawable resources into bitmaps of a chosen size, rotates bitmaps, and shrinks photo files
 * into JPEG copies for upload. Non-bitmap drawables go through the shared draw step, which paints
 * the drawable onto a fresh ARGB_8888 canvas. getScaledBitmap tries decoding a raster first and
 * falls back to that path when decoding returns null. The upload path decodes in two passes, first
 * the bounds and then a subsampled bitmap, so a large photo is never decoded at full size.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Bitmaps {

    /** Longest side of a photo sent to the server. */
    private static final int UPLOAD_MAX_SIZE = 1600;
    /**
     * JPEG quality on the 0 to 100 scale used by Bitmap.compress.
     */
    private static final int UPLOAD_JPEG_QUALITY = 80;

    /**
     * Draws a (vector) drawable at its intrinsic size.
     */
    public static Bitmap getVectorBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) return null;
        // Drawables without an intrinsic size report -1, so sizes are clamped to 1 because
        // createBitmap rejects zero or negative dimensions.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        return draw(drawable, width, height);
    }

    public static Bitmap getScaledVectorBitmap(Context context, int drawableId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) return null;
        return draw(drawable, Math.max(1, width), Math.max(1, height));
    }

    private static Bitmap draw(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing, otherwise the drawable paints into its previous or
        // empty bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A drawable resource scaled to the given size; drawables that are not bitmaps are drawn.
     */
    public static Bitmap getScaledBitmap(Context context, int drawableId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        if (bitmap == null) return getScaledVectorBitmap(context, drawableId, width, height);
        // Aspect ratio is not kept: the bitmap is stretched to exactly width by height, with
        // filtering on.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    public static Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The result is sized to the rotated bounds, so a 90 degree turn of 400x300 gives 300x400.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public static boolean isFileEmpty(File file) {
        return file == null || !file.exists() || file.length() == 0;
    }

    /**
     * Writes a JPEG copy of the photo, its longest side at most UPLOAD_MAX_SIZE pixels, into the
     * cache folder. Null when the photo cannot be read or written.
     */
    public static File optimisePhotoForUpload(Context context, File photo) {
        if (isFileEmpty(photo)) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated; a file that is not an image leaves them at -1 and is rejected below.
        BitmapFactory.decodeFile(photo.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= UPLOAD_MAX_SIZE) sample *= 2;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath(), options);
        if (bitmap == null) return null;

        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // The sample is a power of two, so the decoded side can still exceed the limit; 2000 px
        // becomes 1600 with ratio 0.8, and the other side is scaled by the same ratio.
        if (longest > UPLOAD_MAX_SIZE) {
            float ratio = (float) UPLOAD_MAX_SIZE / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true);
        }

        // The name is built from the photo's own, so a repeated call for the same photo overwrites
        // the earlier copy.
        File optimised = new File(context.getCacheDir(), "upload_" + photo.getName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(optimised)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_JPEG_QUALITY, out);
        } catch (IOException e) {
            // Failures are reported through ExceptionsHandler, and the caller gets null instead of
            // an exception.
            ExceptionsHandler.handle(e);
            return null;
        }
        return optimised;
    }
}
