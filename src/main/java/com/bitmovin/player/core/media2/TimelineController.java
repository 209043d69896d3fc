package com.bitmovin.player.core.media2;

import hi.Function2;
import xh.Unit;

/**
 * Drives timed callbacks from a playback position; the listener receives the entry start and its
 * value.
 */
public interface TimelineController<T> {
    void reset();

    void advanceTo(long position);

    void pause();

    void resume();

    void seekTo(long position);

    void setListener(Function2<? super Long, ? super T, Unit> listener);
}
