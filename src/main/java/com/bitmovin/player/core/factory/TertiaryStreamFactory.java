/*
 * Supplies the TimedEventQueue of MediaStream made by the companion's createEventStreamSchedule.
 * No fields are kept, so a single instance from the holder class serves every caller, and get
 * produces the queue by calling the companion again.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.media2.TimedEventQueue;
import com.bitmovin.player.core.metadata.MediaStream;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TertiaryStreamFactory implements Factory<TimedEventQueue<MediaStream>> {
    @Override
    public TimedEventQueue<MediaStream> get() {
        return TertiaryStreamFactory.provideStreamProvider();
    }

    public static TertiaryStreamFactory getInstance() {
        return TertiaryStreamFactory.InstanceHolder.INSTANCE;
    }

    public static TimedEventQueue<MediaStream> provideStreamProvider() {
        // Result goes through Preconditions.c, matching the primary and secondary stream providers.
        return Preconditions.checkNotNullFromProvides(ScheduleFactory.Companion.createEventStreamSchedule());
    }

    /**
     * JVM class initialization runs once, on the first getInstance call, and creates the shared
     * instance.
     */
    private static final class InstanceHolder {
        private static final TertiaryStreamFactory INSTANCE = new TertiaryStreamFactory();
    }
}
