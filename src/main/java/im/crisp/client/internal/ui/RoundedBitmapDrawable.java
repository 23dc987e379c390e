/*
 * Paints a bitmap inside the drawable's bounds through a shader, clipped to a plain rectangle,
 * rounded corners or a full round shape chosen by the corner radius. onBoundsChange rewrites a
 * local rectangle that draw then fills with the shared Paint, which also carries alpha and colour
 * filter.
 */
package im.crisp.client.internal.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoundedBitmapDrawable extends Drawable {

    public static final float PADDING_SMALL = DisplayUtils.dpToPx(10);
    public static final float PADDING_MEDIUM = DisplayUtils.dpToPx(16);
    public static final float PADDING_DEFAULT = PADDING_MEDIUM;
    public static final float SIZE_SMALL = DisplayUtils.dpToPx(100);
    public static final float SIZE_MEDIUM = DisplayUtils.dpToPx(54);
    public static final float SIZE_LARGE = DisplayUtils.dpToPx(64);
    public static final float SIZE_XLARGE = DisplayUtils.dpToPx(180);
    public static final int MAX_WIDTH_PX = (int) DisplayUtils.dpToPx(300);
    public static final int MAX_HEIGHT_PX = (int) DisplayUtils.dpToPx(100);

    /**
     * Values for the corner radius: draw treats exactly -1 as the full round shape and exactly 0
     * as square corners; any other value is a radius in pixels.
     */
    public static final int SHAPE_CIRCLE = -1;
    public static final int SHAPE_RECTANGLE = 0;

    private final RectF bounds = new RectF();
    private final Paint paint;
    private final float cornerRadius;
    public RoundedBitmapDrawable(Bitmap bitmap, float cornerRadius) {
        super();
        this.cornerRadius = cornerRadius;
        // CLAMP repeats the bitmap's edge pixels where the bounds exceed it, and the bitmap is not
        // scaled, so its top-left pixel sits at the canvas origin.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setShader(shader);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (cornerRadius == 0) {
            canvas.drawRect(bounds, paint);
        } else if (cornerRadius == -1) {
            // Half the width and half the height as radii give an oval: 100 by 60 bounds yield
            // radii 50 and 30, a circle only when the bounds are square.
            canvas.drawRoundRect(bounds, bounds.width() / 2, bounds.height() / 2, paint);
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(0, 0, bounds.width(), bounds.height());
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
