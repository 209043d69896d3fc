/*
 * Draws the spanned text with a hyphen appended and reports its width as the text plus one hyphen,
 * so the line leaves room for it while the underlying characters stay unchanged.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class TrailingDashSpan extends ReplacementSpan {
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        final String deviceModelWithDash = text.subSequence(start, end) + "-";
        canvas.drawText(deviceModelWithDash, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        float dashWidth = paint.measureText("-", 0, 1);
        float textWidth = paint.measureText(text, start, end);
        return (int) (dashWidth + textWidth);
    }
}
