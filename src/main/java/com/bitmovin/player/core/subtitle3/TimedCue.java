/*
 * Pairs a cue with a start and end time in microseconds and orders pairs by start time alone.
 */
package com.bitmovin.player.core.subtitle3;

import com.google.android.exoplayer2.text.Cue;

public class TimedCue
implements Comparable<TimedCue> {
    private final Cue cue;
    private final long endTimeUs;
    private final long startTimeUs;

    public TimedCue(Cue cue, long startTimeUs, long endTimeUs) {
        this.cue = cue;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /**
     * Equal starts compare as 0 whatever the end, so a stable sort keeps such cues in their input
     * order.
     */
    @Override
    public int compareTo(TimedCue timedCue) {
        return Long.compare(this.startTimeUs, timedCue.startTimeUs);
    }

    public Cue getCue() {
        return this.cue;
    }

    public long getEndTimeUs() {
        return this.endTimeUs;
    }

    public long getStartTimeUs() {
        return this.startTimeUs;
    }
}
