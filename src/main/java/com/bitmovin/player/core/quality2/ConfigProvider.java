/*
 * Shared, dependency-free Dagger factory whose get builds a new CaptionLabelProvider on each call;
 * the holder class creates the factory itself on the first getInstance call.
 */
package com.bitmovin.player.core.quality2;

import dagger.internal.Factory;

public final class ConfigProvider implements Factory<CaptionLabelProvider> {

    public static ConfigProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CaptionLabelProvider create() {
        return new CaptionLabelProvider();
    }

    @Override
    public CaptionLabelProvider get() {
        return create();
    }

    private static final class InstanceHolder {
        private static final ConfigProvider INSTANCE = new ConfigProvider();
    }
}
