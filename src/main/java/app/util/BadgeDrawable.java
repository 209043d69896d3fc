/*
 * Draws a count bubble: a filled circle in the color_orange_price color near the top-right of the
 * drawable's bounds, with the count centered in white. setCount stores the text, hides the bubble
 * when the text is "0" and asks for a redraw. draw then sizes the circle from the current bounds
 * and shows "99+" for any text longer than two characters.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zentadex.motivationgym.R;

public class BadgeDrawable extends Drawable {

    private Paint circlePaint, textPaint;
    private String text = "";

    private Rect textBounds = new Rect(); // get size of text on canvas
    /**
     * False until setCount is first called, so a new badge draws nothing.
     */
    private boolean visible;

    public BadgeDrawable(Context context) {
        // The length is taken from an empty literal, which is 0, so badge_count_textsize is the
        // size used.
        float textSize = "".length() <= 2 ? context.getResources().getDimension(R.dimen.badge_count_textsize) : context.getResources().getDimension(R.dimen.badge_count_textsize2);

        circlePaint = new Paint();
        circlePaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_orange_price));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);


        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * value must be non-null because equalsIgnoreCase is called on it. Only the exact text "0"
     * hides the bubble; "00" or "" still draws.
     */
    public void setCount(String value) {
        text = value;

        // If count is 0, the bubble should be hidden
        visible = !(value.equalsIgnoreCase("0"));

        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // Position the badge in the top-right quadrant of the icon.

        /*Using Math.max rather than Math.min */
        float radius = ((Math.max(width, height) / 2)) / 2;
        float padding = 5; // the padding between the drawable's border and the badge border
        // Example with 48x48 bounds: radius = 48 / 2 / 2 = 12, centerX = 48 - 12 - 1 + 5 = 40,
        // centerY = 12 - 5 = 7, and the circle is drawn with radius (int)(12 + 5.5) = 17.
        float centerX = width - radius - 1 + padding;
        float centerY = radius - padding;
        // Longer text gets a wider bubble, 8.5 instead of 5.5 added to the radius, to fit the
        // "99+" label.
        double radiusOffset = text.length() <= 2 ? 5.5 : 8.5;

        canvas.drawCircle(centerX, centerY, (int) (radius + radiusOffset), circlePaint);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;
        // drawText places text on its baseline, so moving down by half the measured height centers
        // it vertically on centerY.
        float textY = centerY + (textHeight / 2f);


        if (text.length() > 2)
            canvas.drawText("99+", centerX, textY, textPaint);
        else
            canvas.drawText(text, centerX, textY, textPaint);

    }

    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        return 0;
    }

}
