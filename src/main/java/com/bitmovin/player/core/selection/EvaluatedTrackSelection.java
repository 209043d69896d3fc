/*
 * Adaptive track selection whose choice can be replaced by an external evaluator after every
 * update. updateSelectedTrack lets the adaptive logic pick, then offers the evaluator the previous
 * and new indices. A valid answer is stored in s with its reason in t, and getSelectedIndex and
 * getSelectionReason report those instead of the adaptive values until the next update.
 */
package com.bitmovin.player.core.selection;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class EvaluatedTrackSelection extends AdaptiveTrackSelection {
    private Evaluator evaluator;
    // The served engine keeps its selected index and reason private, so the evaluator's choice is kept here.
    private int s = C.INDEX_UNSET;
    /**
     * Reason reported while s holds an override.
     */
    private int t;

    public interface Evaluator {
        int evaluate(TrackGroup group, int oldIndex, int newIndex);
    }

    public static final class EvaluatedTrackSelectionFactory extends AdaptiveTrackSelection.Factory {
        @Override
        protected AdaptiveTrackSelection createAdaptiveTrackSelection(TrackGroup group, int[] tracks, int type, BandwidthMeter bandwidthMeter, ImmutableList<AdaptiveTrackSelection.AdaptationCheckpoint> list) {
            // Every tuning value is the library default and the clock is the default clock, so
            // only the selection class differs from a plain adaptive selection.
            return new EvaluatedTrackSelection(group, tracks, type, bandwidthMeter, DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS, DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS, DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS, DEFAULT_MAX_WIDTH_TO_DISCARD, DEFAULT_MAX_HEIGHT_TO_DISCARD, DEFAULT_BANDWIDTH_FRACTION, DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE, list, Clock.DEFAULT);
        }
    }

    public EvaluatedTrackSelection(TrackGroup trackGroup, int[] tracks, int type, BandwidthMeter bandwidthMeter, long minDurationForQualityIncreaseMs, long maxDurationForQualityDecreaseMs, long minDurationToRetainAfterDiscardMs, int bufferedDurationMs, int availableDurationMs, float bandwidthFraction, float bufferedFraction, List<AdaptiveTrackSelection.AdaptationCheckpoint> list, Clock clock) {
        super(trackGroup, tracks, type, bandwidthMeter, minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs, bufferedDurationMs, availableDurationMs, bandwidthFraction, bufferedFraction, list, clock);
    }

    public void setEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long load, long bufferedDurationUs, List<? extends MediaChunk> availableDurationUs, MediaChunkIterator[] bandwidthFraction) {
        // Read through the overridden getter, so it is the previous evaluator choice when there
        // was one.
        int previouslySelectedIndex = getSelectedIndex();
        super.updateSelectedTrack(playbackPositionUs, load, bufferedDurationUs, availableDurationUs, bandwidthFraction);
        // Cleared on each update, so a stale choice does not outlive a missing evaluator or an
        // out-of-range answer.
        this.s = C.INDEX_UNSET;
        this.t = super.getSelectionReason();
        if (this.evaluator == null) {
            return;
        }
        // the evaluator may replace the index chosen by the adaptive logic
        int indexToOverwrite = super.getSelectedIndex();
        Format[] formats = new Format[this.length];
        // The evaluator sees a group of this selection's formats in selection order, so the
        // indices it receives and returns are selection indices, not indices into the original
        // group.
        for (int i = 0; i < this.length; i++) formats[i] = getFormat(i);
        int index = this.evaluator.evaluate(new TrackGroup(formats), previouslySelectedIndex, indexToOverwrite);
        // An out-of-range answer such as -1 is ignored, leaving the adaptive choice. Example:
        // length 3, previous 0, adaptive 2 and evaluator 1 give index 1 with reason 10000, while
        // evaluator 0 gives index 0 with the adaptive reason.
        if (index >= 0 && index < this.length) {
            this.s = index;
            if (previouslySelectedIndex != index) {
                this.t = 10000;
            }
        }
    }
    @Override
    public int getSelectedIndex() {
        return this.s == C.INDEX_UNSET ? super.getSelectedIndex() : this.s;
    }

    @Override
    public int getSelectionReason() {
        return this.s == C.INDEX_UNSET ? super.getSelectionReason() : this.t;
    }
}
