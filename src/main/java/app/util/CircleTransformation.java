/*
 * Crops a Picasso-loaded bitmap to its centred square and redraws it as a circle with a ring
 * around it, for use as a Picasso Transformation. First a filled circle in the border colour is
 * drawn at full radius. Then the image is drawn, through a BitmapShader, as a smaller circle on
 * top, so a ring borderWidth pixels wide shows around it. The source and the intermediate square
 * are both recycled, so only the returned bitmap stays usable.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {

    /**
     * Ring thickness in pixels; the image circle's radius is reduced by this amount.
     */
    private final int borderWidth = 5;
    /**
     * Parsed once per instance from an ARGB hex string and used as the fill of the outer circle.
     */
    private final int borderColor = Color.parseColor("#777A93AA");

    @Override
    public Bitmap transform(Bitmap source) {

        // The square side is the shorter edge, so nothing is stretched. For example, a 200x300
        // source gives size 200, x 0 and y 50, which keeps the middle 200 rows.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        // Bitmap.createBitmap may hand back the source object itself when the crop covers the
        // whole image, for example with an already square input.
        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);

        // The source is recycled only when a separate square copy exists; recycling the returned
        // object would destroy the pixels the shader is about to read.
        if (squaredBitmap != source) {

            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // CLAMP repeats edge pixels outside the bitmap, but the circle drawn later lies entirely
        // inside the square, so only real pixels are sampled.
        BitmapShader shader = new BitmapShader(squaredBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // For a 200-pixel square, the radius is 100 and the image circle is 95, leaving a 5-pixel
        // ring.
        float radius = size / 2f;

        Paint borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);

        // Draw border (outer circle)
        canvas.drawCircle(radius, radius, radius, borderPaint);

        // Draw image inside border
        canvas.drawCircle(radius, radius, radius - borderWidth, paint);

        // The shader's pixels have already been painted into bitmap, so the square copy is no
        // longer needed.
        squaredBitmap.recycle();

        return bitmap;
    }

    @Override
    public String key() {

        // Picasso combines this key into its cache key; every instance returns the same string, so
        // all circle results share one key.
        return "circle";
    }
}
