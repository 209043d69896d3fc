/*
 * Keeps values scheduled over time windows in a list sorted by start, and reports them to a
 * listener as the position moves. advanceTo reports entries that become active between the
 * previous and the current position. seekTo reports entries whose start lies between the old and
 * new position, but only on forward moves. Both methods then record the new position. pause stops
 * reporting but still lets the position be tracked, and reset forgets the last position.
 */
package com.bitmovin.player.core.media2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class TimedEventScheduler<T> implements TimedEventQueue<T> {
    private final List<TimedEntry<T>> events = new ArrayList<>();
    private Function2<? super Long, ? super T, Unit> listener;
    private boolean paused;
    /**
     * -1 marks an unknown last position, and seekTo does not report while it holds.
     */
    private long lastPosition = -1;

    @Override
    public synchronized void reset() {
        lastPosition = -1L;
    }

    @Override
    public synchronized void advanceTo(long currentPosition) {
        if (!paused) {
            // Entries that are active now but were not at the last position
            Collection<TimedEntry<T>> startedEvents = new ArrayList<>();
            for (TimedEntry<T> timedEntry : events) {
                // For example, an entry with start 100 and end 200 fires on an advance from 90 to
                // 150, since it is active at 150 but not at 90. A later advance to 180 does not
                // fire it again.
                if (TimeRangeKt.isActiveAt(timedEntry, currentPosition) && !TimeRangeKt.isActiveAt(
                        timedEntry, lastPosition)) {
                    startedEvents.add(timedEntry);
                }
            }
            // The listener is fetched again for each entry, and the loop runs over a copied
            // snapshot of the started entries.
            for (TimedEntry<T> event : (List<TimedEntry<T>>) CollectionsKt.toList(startedEvents)) {
                Function2<? super Long, ? super T, Unit> l = getListener();
                if (l != null) {
                    l.invoke(event.getStart(), event.getValue());
                }
            }
        }
        // The position is recorded even while paused, so after resume only entries that become
        // active from this point on are reported.
        lastPosition = currentPosition;
    }

    @Override
    public synchronized void pause() {
        paused = true;
    }

    @Override
    public synchronized void clear() {
        events.clear();
    }

    @Override
    public synchronized void resume() {
        paused = false;
    }

    @Override
    public synchronized void seekTo(long position) {
        // Reporting happens only on a forward or same-position seek from a known position. A
        // backward seek, or the first seek after reset, just moves the position. Both ends of the
        // start range are inclusive, so an entry starting exactly at the old position is included.
        if (!paused && lastPosition != -1 && lastPosition <= position) {
            if (events.isEmpty()) {
                return;
            }
            for (TimedEntry<T> timedEntry : (List<TimedEntry<T>>) CollectionsKt.toList(
                    TimeRangeKt.getItemsInRange(events, lastPosition, position))) {
                Function2<? super Long, ? super T, Unit> listener = getListener();
                if (listener != null) {
                    listener.invoke(timedEntry.getStart(), timedEntry.getValue());
                }
            }
        }
        lastPosition = position;
    }

    @Override
    public synchronized void schedule(T value, long start, long end) {
        TimedEntry<T> timedEntry = new TimedEntry<>(value, start, end);
        final List<TimedEntry<T>> list = events;

        // Inserting in start order keeps the list sorted, which the range lookup in seekTo relies
        // on.
        TimeRangeKt.addSorted(list, timedEntry);
    }

    @Override
    public void setListener(Function2<? super Long, ? super T, Unit> function2) {
        listener = function2;
    }

    public Function2<Long, T, Unit> getListener() {
        return (Function2<Long, T, Unit>) listener;
    }
}
