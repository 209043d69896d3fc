package app.detector;

import androidx.annotation.NonNull;

import hd.s_2;

import java.util.List;

/**
 * Pairs the matrix the points were found in with the eight-slot point array of each symbol.
 */
public final class DetectionResult {
    @NonNull
    private final od.b_2 bits;
    @NonNull
    private final List<s_2[]> points;

    public DetectionResult(@NonNull od.b_2 bits, @NonNull List<s_2[]> points) {
        this.bits = bits;
        this.points = points;
    }

    @NonNull
    public od.b_2 getBits() {
        return bits;
    }

    @NonNull
    public List<s_2[]> getPoints() {
        return points;
    }

}
