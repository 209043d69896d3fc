package com.bitmovin.player.core.media2;

import dagger.internal.Factory;

/**
 * Factory singleton, but each get creates a new SegmentQueue.
 */
public final class SegmentQueueProvider implements Factory<SegmentQueue> {

    private static final class Holder {
        private static final SegmentQueueProvider instance = new SegmentQueueProvider();
    }

    public static SegmentQueueProvider getInstance() {
        return Holder.instance;
    }

    public static SegmentQueue create() {
        return new SegmentQueue();
    }

    @Override
    public SegmentQueue get() {
        return create();
    }
}
