/*
 * Supplies the TimedEventQueue of MediaStream that the companion builds in createScteSchedule. The
 * factory has no state, so getInstance hands out one shared object, while each get still calls the
 * companion again.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.media2.TimedEventQueue;
import com.bitmovin.player.core.metadata.MediaStream;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryStreamFactory implements Factory<TimedEventQueue<MediaStream>> {
    @Override
    public TimedEventQueue<MediaStream> get() {
        return PrimaryStreamFactory.provideStreamProvider();
    }

    public static PrimaryStreamFactory getInstance() {
        return PrimaryStreamFactory.InstanceHolder.INSTANCE;
    }

    public static TimedEventQueue<MediaStream> provideStreamProvider() {
        // The companion's result goes through Preconditions.c before being handed out, matching the
        // secondary and tertiary factories.
        return Preconditions.checkNotNullFromProvides(ScheduleFactory.Companion.createScteSchedule());
    }

    /**
     * The holder class is initialized on the first getInstance call, so the JVM's class
     * initialization creates the single instance once, on first use.
     */
    private static final class InstanceHolder {
        private static final PrimaryStreamFactory INSTANCE = new PrimaryStreamFactory();
    }
}
