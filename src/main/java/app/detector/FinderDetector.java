/*
 * Finds the corner points of bar-pattern symbols in a binarized image by matching two fixed
 * bar-width patterns along pixel rows. decode gets the black matrix and calls collectRows, which
 * calls findRowPoints repeatedly. findRowPoints runs findSidePoints once for the start pattern and
 * once for the end pattern; each run scans rows with findPattern, and findPattern scores
 * candidates with patternVariance. Each found symbol yields an eight-slot point array, and the
 * whole search is retried once on a 180-degree-rotated copy when the first pass finds nothing.
 */
package app.detector;

import androidx.annotation.NonNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class FinderDetector {

    /**
     * Relative widths of the start pattern's alternating runs, beginning with set pixels; they sum
     * to 17 units.
     */
    private static final int[] startPattern = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
    /**
     * topIndices puts the start side's four points into slots 0, 4, 1 and 5, and bottomIndices
     * puts the end side's into slots 6, 2, 7 and 3. So slots 0 and 1 are the start pattern's left
     * edge at top and bottom, 4 and 5 its right edge, 6 and 7 the end pattern's left edge, and 2
     * and 3 its right edge.
     */
    private static final int[] topIndices = new int[]{0, 4, 1, 5};
    /**
     * End pattern run widths, 18 units in all.
     */
    private static final int[] endPattern = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
    private static final int[] bottomIndices = new int[]{6, 2, 7, 3};

    /**
     * The first argument is the array written to: target[x] goes into source[indices[x]].
     */
    private static void placeAt(@NonNull ResultPoint[] source, @NonNull ResultPoint[] target, @NonNull int[] indices) {
        for (int x = 0; x < indices.length; x++) source[indices[x]] = target[x];
    }

    /**
     * If nothing is found, tries once more on matrix.clone() after rotate180(). The result carries the
     * matrix in which the rows were found.
     */
    public static DetectionResult decode(@NonNull BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean tryHarder) throws NotFoundException {
        BitMatrix matrix = image.getBlackMatrix();
        List<ResultPoint[]> results = collectRows(tryHarder, matrix);
        if (results.isEmpty()) {
            // Cloning keeps the rotation from altering the matrix object the bitmap returned.
            matrix = matrix.clone();
            matrix.rotate180();
            results = collectRows(tryHarder, matrix);
        }
        return new DetectionResult(matrix, results);
    }

    // Scans from the top; with tryHarder it keeps looking for further symbols below the ones already found.
    private static List<ResultPoint[]> collectRows(boolean tryHarder, BitMatrix matrix) {
        // x is the row and y the column where the next search starts, passed to findRowPoints in
        // that order.
        int x = 0;
        int y = 0;
        // collectMore is set after a hit and allows one failed search that restarts below the
        // found symbols; a failure with it unset ends the loop.
        boolean collectMore = false;
        List<ResultPoint[]> results = new ArrayList<>();
        while (x < matrix.getHeight()) {
            ResultPoint[] foundRowPoints = findRowPoints(matrix, x, y);
            // A symbol counts as found when the start pattern (slot 0) or the end pattern (slot 3)
            // was located.
            if (foundRowPoints[0] != null || foundRowPoints[3] != null) {
                results.add(foundRowPoints);
                if (!tryHarder) break;
                collectMore = true;
                // The next search stays on the same top row, to the right of what was found: it
                // starts at the end pattern's right edge (slot 2) or, when that side is missing,
                // at the start pattern's right edge (slot 4). Slot 4 is set whenever slot 2 is
                // null here, because slot 0 or 3 was set and each side fills its points together.
                if (foundRowPoints[2] != null) {
                    y = (int) foundRowPoints[2].getX();
                    x = (int) foundRowPoints[2].getY();
                } else {
                    y = (int) foundRowPoints[4].getX();
                    x = (int) foundRowPoints[4].getY();
                }
            } else {
                if (!collectMore) break;
                // Moves x to the lowest bottom edge of all found symbols (slots 1 and 3), then
                // five rows further, and restarts at column 0; bottoms at rows 120 and 134 give a
                // next start row of 139.
                for (ResultPoint[] points : results) {
                    if (points[1] != null) x = (int) Math.max(x, points[1].getY());
                    if (points[3] != null) x = Math.max(x, (int) points[3].getY());
                }
                x += 5;
                collectMore = false;
                y = 0;
            }
        }
        return results;
    }

    // Looks for the bar pattern on one row, starting up to three set pixels before the given start.
    private static int[] findPattern(BitMatrix matrix, int start, int y, int max, boolean inverted, @NonNull int[] pattern, @NonNull int[] counters) {
        // Returns {first column of the matched window, column just past it}, or null; start is a
        // column and y a row, and runs are counted in alternating colours, the first of set pixels
        // when inverted is false.
        Arrays.fill(counters, 0, counters.length, 0);
        // Backing up stops at column 0 so get is never called with a negative column.
        for (int x = 0; matrix.get(start, y) && start > 0 && x++ < 3; start--) ;
        int patternLength = pattern.length;
        int counterPosition = 0;
        int patternStart = start;
        for (int x = start; x < max; x++)
            if (matrix.get(x, y) ^ inverted) counters[counterPosition]++;
            else if (counterPosition == patternLength - 1) {
                if (patternVariance(counters, pattern, 0.8F) < 0.42F)
                    return new int[]{patternStart, x};
                // On a miss the window slides by one set/unset pair: the first two widths move
                // into patternStart, the other counts shift down by two, and counting resumes in
                // the second-to-last slot with a run of 1, so the window still starts on the same
                // colour.
                patternStart += counters[0] + counters[1];
                System.arraycopy(counters, 2, counters, 0, patternLength - 2);
                counters[patternLength - 2] = 0;
                counters[patternLength - 1] = 0;
                counterPosition--;
                counters[counterPosition] = 1;
                inverted = !inverted;
            } else {
                counters[++counterPosition] = 1;
                inverted = !inverted;
            }
        // A window that reaches the row end is scored as well, with max - 1 as its end column.
        if (counterPosition == patternLength - 1 && patternVariance(counters, pattern, 0.8F) < 0.42F)
            return new int[]{patternStart, max - 1};
        return null;
    }

    /**
     * Finds one pattern's vertical extent and returns {top start, top end, bottom start, bottom
     * end} as (column, row) points, or all nulls. startPos is the row tried, stepped by 5 up to
     * maxWidth; currentRow is the column where each row scan begins, and maxLength bounds the
     * columns.
     */
    private static ResultPoint[] findSidePoints(BitMatrix matrix, int maxWidth, int maxLength, int startPos, int currentRow, @NonNull int[] basePattern) {
        ResultPoint[] points = new ResultPoint[4];
        boolean found = false;
        int[] counters = new int[basePattern.length];
        for (; startPos < maxWidth; startPos += 5) {
            int[] variance = findPattern(matrix, currentRow, startPos, maxLength, false, basePattern, counters);
            if (variance != null) {
                // After a hit on a coarse 5-row step, moves up one row at a time while the pattern
                // still matches, so points 0 and 1 lie on the topmost matching row.
                while (startPos > 0) {
                    int[] newVariance = findPattern(matrix, currentRow, --startPos, maxLength, false, basePattern, counters);
                    if (newVariance == null) {
                        startPos++;
                        break;
                    }
                    variance = newVariance;
                }
                found = true;
                points[0] = new ResultPoint(variance[0], startPos);
                points[1] = new ResultPoint(variance[1], startPos);
                break;
            }
        }
        int y = startPos + 1;
        if (found) {
            int[] previous = {(int) points[0].getX(), (int) points[1].getX()};
            int errors = 0;
            // Follows the pattern downward: a row matches only if both edges are within 4 pixels
            // of the last match; errors counts consecutive misses and more than 25 end the walk.
            for (; y < maxWidth; y++) {
                int[] variance = findPattern(matrix, previous[0], y, maxLength, false, basePattern, counters);
                if (variance != null && Math.abs(previous[0] - variance[0]) < 5 && Math.abs(previous[1] - variance[1]) < 5) {
                    previous = variance;
                    errors = 0;
                } else if (errors > 25) {
                    break;
                } else {
                    errors++;
                }
            }
            // Steps back over the misses to the last matching row: a last match at row 100 and
            // misses at rows 101 to 126 leave errors at 26, the loop breaks at row 127, and 127 -
            // 27 = 100.
            y -= errors + 1;
            points[2] = new ResultPoint(previous[0], y);
            points[3] = new ResultPoint(previous[1], y);
        }
        // The match must span at least 10 rows; when nothing was found y is startPos + 1, so the
        // points stay null.
        if (y - startPos < 10)
            for (int x = 0; x < 4; x++) points[x] = null;
        return points;
    }

    private static ResultPoint[] findRowPoints(BitMatrix matrix, int rowOffset, int columnOffset) {
        // Matrix height bounds the rows scanned and width bounds the columns.
        int maxWidth = matrix.getHeight();
        int maxHeight = matrix.getWidth();
        ResultPoint[] startSideLeft = findSidePoints(matrix, maxWidth, maxHeight, rowOffset, columnOffset, startPattern);
        ResultPoint[] result = new ResultPoint[8];
        placeAt(result, startSideLeft, topIndices);
        // The end pattern is searched from the start pattern's top-right point (slot 4), at that
        // row and column; with no start pattern the original offsets are used.
        if (result[4] != null) {
            columnOffset = (int) result[4].getX();
            rowOffset = (int) result[4].getY();
        }
        ResultPoint[] endSideRight = findSidePoints(matrix, maxWidth, maxHeight, rowOffset, columnOffset, endPattern);
        placeAt(result, endSideRight, bottomIndices);
        return result;
    }

    private static float patternVariance(@NonNull int[] counters, @NonNull int[] pattern, float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0, totalPattern = 0;
        for (int x = 0; x < numCounters; x++) {
            total += counters[x];
            totalPattern += pattern[x];
        }
        // Fewer pixels than pattern units means runs narrower than one pixel per unit, which
        // cannot be scored.
        if (total < totalPattern) return Float.POSITIVE_INFINITY;
        // With counters summing to 34 against the 17-unit start pattern, the unit width is 2; each
        // run may differ from its pattern width times 2 by at most 1.6 pixels, and the result is
        // the summed difference divided by 34.
        float unitBarWidth = (float) total / (float) totalPattern;
        maxIndividualVariance *= unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? (float) counter - scaledPattern : (float) scaledPattern - (float) counter;
            if (variance > maxIndividualVariance) return Float.POSITIVE_INFINITY;
            totalVariance += variance;
        }
        return totalVariance / (float) total;
    }

}
