package com.bitmovin.player.core.media2;

import dagger.internal.Factory;

/**
 * Factory singleton that returns a new PlayerModule on every get.
 */
public final class SampleQueueProvider implements Factory<PlayerModule> {

    private static final class Holder {
        private static final SampleQueueProvider instance = new SampleQueueProvider();
    }

    public static SampleQueueProvider getInstance() {
        return Holder.instance;
    }

    public static PlayerModule create() {
        return new PlayerModule();
    }

    @Override
    public PlayerModule get() {
        return create();
    }
}
