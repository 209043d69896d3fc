package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.media2.TimedEventQueue;
import com.bitmovin.player.core.media2.TimelineController;
import com.bitmovin.player.core.metadata.MediaStream;
import uh.a_2;
import kg.b_2;
import kg.d_2;

/**
 * Builds a timeline controller from three timed event queues, each supplied by its own provider.
 */
public final class CombinedStreamFactory implements b_2<TimelineController<MediaStream>> {
    private final a_2<TimedEventQueue<MediaStream>> firstProvider;
    private final a_2<TimedEventQueue<MediaStream>> secondProvider;
    private final a_2<TimedEventQueue<MediaStream>> thirdProvider;

    public CombinedStreamFactory(a_2<TimedEventQueue<MediaStream>> firstProvider, a_2<TimedEventQueue<MediaStream>> secondProvider, a_2<TimedEventQueue<MediaStream>> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public TimelineController<MediaStream> get() {
        // Providers are resolved first, second, third, in argument order, on every call; any side
        // effects of their get() follow that order.
        return provideCombinedStream(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public static CombinedStreamFactory create(a_2<TimedEventQueue<MediaStream>> firstProvider, a_2<TimedEventQueue<MediaStream>> secondProvider, a_2<TimedEventQueue<MediaStream>> thirdProvider) {
        return new CombinedStreamFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Argument position matters: the streams are forwarded unchanged and in the same order to the
     * schedule companion, and its result goes through d_2.c.
     */
    public static TimelineController<MediaStream> provideCombinedStream(TimedEventQueue<MediaStream> firstStream, TimedEventQueue<MediaStream> secondStream, TimedEventQueue<MediaStream> thirdStream) {
        return d_2.c(ScheduleFactory.Companion.provideCombinedStream(firstStream, secondStream, thirdStream));
    }
}
