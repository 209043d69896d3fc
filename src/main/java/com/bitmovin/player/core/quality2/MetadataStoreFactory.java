/*
 * Dagger factory that builds a new TrackOverrideFilter around the ConfigService supplied by its
 * single provider. get resolves that provider on every call, and create and the constructor are
 * interchangeable ways to build the factory.
 */
package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.playback.ConfigService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MetadataStoreFactory implements Factory<TrackOverrideFilter> {

    private final Provider<ConfigService> configService;

    public MetadataStoreFactory(Provider<ConfigService> configService) {
        this.configService = configService;
    }

    public static TrackOverrideFilter newInstance(ConfigService configService) {
        return new TrackOverrideFilter(configService);
    }

    public static MetadataStoreFactory create(Provider<ConfigService> configService) {
        return new MetadataStoreFactory(configService);
    }

    @Override
    public TrackOverrideFilter get() {
        return newInstance(configService.get());
    }
}
