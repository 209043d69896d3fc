/*
 * Holds the outcome of one detection pass: the black-and-white matrix the symbols were found in,
 * which may be a rotated copy of the input, and one point array per symbol.
 */
package app.detector;

import androidx.annotation.NonNull;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.List;

public final class DetectionResult {
    @NonNull
    private final BitMatrix bits;
    @NonNull
    private final List<ResultPoint[]> points;

    public DetectionResult(@NonNull BitMatrix bits, @NonNull List<ResultPoint[]> points) {
        this.bits = bits;
        this.points = points;
    }

    @NonNull
    public BitMatrix getBits() {
        return bits;
    }

    @NonNull
    public List<ResultPoint[]> getPoints() {
        return points;
    }

}
