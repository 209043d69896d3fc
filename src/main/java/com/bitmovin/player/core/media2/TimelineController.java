/*
 * Contract for driving a timeline: advancing or seeking to a position, pausing, resuming,
 * resetting, and registering a listener that takes a long and a value.
 */
package com.bitmovin.player.core.media2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface TimelineController<T> {
    void reset();

    void advanceTo(long position);

    void pause();

    void resume();

    void seekTo(long position);

    void setListener(Function2<? super Long, ? super T, Unit> listener);
}
