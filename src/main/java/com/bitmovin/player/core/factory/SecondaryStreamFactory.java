package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.media2.TimedEventQueue;
import com.bitmovin.player.core.metadata.MediaStream;
import kg.b_2;
import kg.d_2;

/**
 * Singleton factory for the secondary timed event queue; each get() asks the schedule companion
 * again.
 */
public final class SecondaryStreamFactory implements b_2<TimedEventQueue<MediaStream>> {
    @Override
    public TimedEventQueue<MediaStream> get() {
        return SecondaryStreamFactory.provideStreamProvider();
    }

    /**
     * Holder idiom gives lazy, thread-safe creation of the single shared instance.
     */
    public static SecondaryStreamFactory getInstance() {
        return SecondaryStreamFactory.InstanceHolder.INSTANCE;
    }

    public static TimedEventQueue<MediaStream> provideStreamProvider() {
        // Result goes through d_2.c, just as the primary and tertiary stream providers do.
        return d_2.c(ScheduleFactory.Companion.provideSecondaryStream());
    }

    private static final class InstanceHolder {
        private static final SecondaryStreamFactory INSTANCE = new SecondaryStreamFactory();
    }
}
