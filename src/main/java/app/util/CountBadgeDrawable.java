/*
 * Draws a filled circle badge with optional text over the top right of a DrawerArrowDrawable's
 * navigation icon. draw paints the base icon first so the badge lies on top, and the setters
 * redraw only when the colour or text actually changes.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zentadex.motivationgym.R;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class CountBadgeDrawable extends DrawerArrowDrawable {

    @Nullable
    private String text;
    private boolean visible = true;

    private Paint backgroundPaint;
    private Paint textPaint;

    public CountBadgeDrawable(@NonNull Context context) {
        super(context);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_orange_price));
        backgroundPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is 30% of the drawable's intrinsic height, fixed at construction.
        textPaint.setTextSize(getIntrinsicHeight() * 0.30f);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        if (!visible) return;
        Rect bounds = getBounds();
        // The badge centre sits at 85% of the width and 15% of the height, with a radius of 30% of
        // the width; on a 100-pixel square that is a 30-pixel circle centred at (85, 15).
        float x = bounds.width() * 0.85f;
        float y = bounds.height() * 0.15f;
        canvas.drawCircle(x, y, bounds.width() * 0.30f, backgroundPaint);
        // Null or empty text leaves a bare coloured dot.
        if (text == null || text.length() == 0) return;
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // Adding half the measured text height to the baseline centres the glyphs vertically on
        // the circle; the integer division drops any half pixel.
        canvas.drawText(text, x, y + rect.height() / 2, textPaint);
    }

    public void setBadgeColor(int color) {
        if (backgroundPaint.getColor() != color) {
            backgroundPaint.setColor(color);
            invalidateSelf();
        }
    }

    public void setText(@Nullable String text) {
        // Null-aware comparison: null to a value, a value to null, or one string to an unequal one
        // triggers a redraw.
        if (this.text == null ? text != null : !this.text.equals(text)) {
            this.text = text;
            invalidateSelf();
        }
    }

}
