/*
 * Extends the timeline contract with scheduling a value over a start/end window and clearing all
 * scheduled values. The Defaults helper handles the default-argument call form: bit 4 of mask
 * replaces end with 0, and a non-null marker is rejected with UnsupportedOperationException.
 */
package com.bitmovin.player.core.media2;

public interface TimedEventQueue<T> extends TimelineController<T> {

    final class Defaults {
        public static void schedule(TimedEventQueue timedEventQueue, Object value, long start, long end, int mask,
                Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: schedule");
            }
            if ((mask & 4) != 0) {
                end = 0;
            }
            timedEventQueue.schedule(value, start, end);
        }
    }

    void clear();

    void schedule(T value, long start, long end);
}
