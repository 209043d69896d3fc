package com.bitmovin.player.core.selection;

import i6.e1_2;

import java.util.List;

import k6.n_2;
import k6.o_2;

/**
 * Track selection whose adaptive choice can be overridden per update by an Evaluator set after
 * construction; with no evaluator it behaves exactly like the superclass.
 */
public class EvaluatedTrackSelection extends e7.a_2 {
    private Evaluator evaluator;

    public interface Evaluator {
        /**
         * Returns the index to select; a value outside 0 up to the track count leaves the adaptive
         * choice in place.
         */
        int evaluate(e1_2 group, int oldIndex, int newIndex);
    }

    public static final class EvaluatedTrackSelectionFactory extends e7.a_2.b_2 {
        @Override
        protected e7.a_2 b(e1_2 group, int[] tracks, int type, g7.e_2 bandwidthMeter, List<e7.a_2.a_3> list) {
            return new EvaluatedTrackSelection(group, tracks, type, bandwidthMeter, this.a, this.b, this.c, this.d, this.e, this.f, this.g, list, this.h);
        }
    }

    public EvaluatedTrackSelection(e1_2 trackGroup, int[] tracks, int type, g7.e_2 bandwidthMeter, long minDurationForQualityIncreaseMs, long maxDurationForQualityDecreaseMs, long minDurationToRetainAfterDiscardMs, int bufferedDurationMs, int availableDurationMs, float bandwidthFraction, float bufferedFraction, List<e7.a_2.a_3> list, i7.e_2 clock) {
        super(trackGroup, tracks, type, bandwidthMeter, minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs, bufferedDurationMs, availableDurationMs, bandwidthFraction, bufferedFraction, list, clock);
    }

    public void setEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    /**
     * The index is captured before the superclass update so the evaluator can compare the old and
     * the newly chosen index.
     */
    @Override
    public void b(long playbackPositionUs, long load, long bufferedDurationUs, List<? extends n_2> availableDurationUs, o_2[] bandwidthFraction) {
        int previouslySelectedIndex = this.s;
        super.b(playbackPositionUs, load, bufferedDurationUs, availableDurationUs, bandwidthFraction);
        if (this.evaluator == null) {
            return;
        }
        // the evaluator may replace the index chosen by the adaptive logic
        int indexToOverwrite = this.s;
        int index = this.evaluator.evaluate(new e1_2(this.e), previouslySelectedIndex, indexToOverwrite);
        // Out-of-range results, such as -1, are ignored rather than clamped.
        if (index >= 0 && index < this.b) {
            this.s = index;
            // The reason field is only changed when the selection actually moves to a different
            // index.
            if (previouslySelectedIndex != index) {
                this.t = 10000;
            }
        }
    }
}
