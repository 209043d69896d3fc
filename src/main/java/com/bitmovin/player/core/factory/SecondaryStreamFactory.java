/*
 * A factory with no fields, for the TimedEventQueue of MediaStream built by the companion's
 * createDateRangeSchedule. getInstance returns one shared object kept in a lazily loaded holder
 * class, while get asks the companion on each call.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.media2.TimedEventQueue;
import com.bitmovin.player.core.metadata.MediaStream;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryStreamFactory implements Factory<TimedEventQueue<MediaStream>> {
    @Override
    public TimedEventQueue<MediaStream> get() {
        return SecondaryStreamFactory.provideStreamProvider();
    }

    public static SecondaryStreamFactory getInstance() {
        return SecondaryStreamFactory.InstanceHolder.INSTANCE;
    }

    public static TimedEventQueue<MediaStream> provideStreamProvider() {
        // Result goes through Preconditions.c, just as the primary and tertiary stream providers do.
        return Preconditions.checkNotNullFromProvides(ScheduleFactory.Companion.createDateRangeSchedule());
    }

    /**
     * The holder is loaded only when getInstance first touches it, so class initialization creates
     * the instance once.
     */
    private static final class InstanceHolder {
        private static final SecondaryStreamFactory INSTANCE = new SecondaryStreamFactory();
    }
}
