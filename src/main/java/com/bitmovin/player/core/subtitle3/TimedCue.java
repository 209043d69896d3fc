package com.bitmovin.player.core.subtitle3;

/**
 * Cues are ordered by start time only, so two cues with equal start times compare as equal.
 */
public class TimedCue
implements Comparable<TimedCue> {
    private final u6.b_2 cue;
    private final long endTimeUs;
    private final long startTimeUs;

    public TimedCue(u6.b_2 cue, long startTimeUs, long endTimeUs) {
        this.cue = cue;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    @Override
    public int compareTo(TimedCue timedCue) {
        return Long.compare(this.startTimeUs, timedCue.startTimeUs);
    }

    public u6.b_2 getCue() {
        return this.cue;
    }

    public long getEndTimeUs() {
        return this.endTimeUs;
    }

    public long getStartTimeUs() {
        return this.startTimeUs;
    }
}
