/*
 * Picasso transformation that crops the source to its centred square and redraws that square with
 * rounded corners. The corner radius is one eighth of the side. The source and the intermediate
 * crop are recycled, so only the returned bitmap survives.
 */
package fr.nornetor.views.common.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedCornersTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        // The side of the square is the shorter edge. A 400x300 source gives 300, cropped from
        // x=(400-300)/2=50, y=0.
        int offset = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - offset) / 2, (source.getHeight() - offset) / 2, offset, offset);
        // createBitmap can return the source itself when the crop spans the whole image, so the
        // source is recycled only when a new bitmap was made.
        if (result != source) {
            source.recycle();
        }
        Bitmap bitmap = Bitmap.createBitmap(offset, offset, result.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // For a 300-pixel side the corner radius is 37.5.
        float radius = offset / 8f;
        RectF rect = new RectF(0, 0, offset, offset);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Drawing is already done onto the new bitmap, so the crop is no longer needed.
        result.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso uses this key to tell transformed results apart in its cache.
        return "rounded_corners";
    }
}
