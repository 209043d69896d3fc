/*
 * Builds a TimelineController over MediaStream items by merging three TimedEventQueue sources.
 * Each get call takes one queue from each of the three providers, and the static provide method
 * then passes them to the schedule companion's merger and rejects a null result. The factory
 * stores only the providers, so every get resolves them again and asks the companion for a merger
 * again.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.media2.TimedEventQueue;
import com.bitmovin.player.core.media2.TimelineController;
import com.bitmovin.player.core.metadata.MediaStream;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CombinedStreamFactory implements Factory<TimelineController<MediaStream>> {
    private final Provider<TimedEventQueue<MediaStream>> firstProvider;
    private final Provider<TimedEventQueue<MediaStream>> secondProvider;
    private final Provider<TimedEventQueue<MediaStream>> thirdProvider;

    public CombinedStreamFactory(Provider<TimedEventQueue<MediaStream>> firstProvider, Provider<TimedEventQueue<MediaStream>> secondProvider, Provider<TimedEventQueue<MediaStream>> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public TimelineController<MediaStream> get() {
        // The providers are resolved left to right, first, second, third, and a provider that
        // throws stops the call before the merger is reached.
        return provideCombinedStream(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public static CombinedStreamFactory create(Provider<TimedEventQueue<MediaStream>> firstProvider, Provider<TimedEventQueue<MediaStream>> secondProvider, Provider<TimedEventQueue<MediaStream>> thirdProvider) {
        return new CombinedStreamFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Argument position matters: the streams are forwarded unchanged and in the same order to the
     * schedule companion, and its result goes through Preconditions.c.
     */
    public static TimelineController<MediaStream> provideCombinedStream(TimedEventQueue<MediaStream> firstStream, TimedEventQueue<MediaStream> secondStream, TimedEventQueue<MediaStream> thirdStream) {
        // If the merger comes back null, checkNotNullFromProvides throws a NullPointerException,
        // so callers get either a value or an exception.
        return Preconditions.checkNotNullFromProvides(ScheduleFactory.Companion.createScheduleMerger(firstStream, secondStream, thirdStream));
    }
}
