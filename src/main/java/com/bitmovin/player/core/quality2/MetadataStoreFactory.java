package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.playback.ConfigService;

/**
 * Despite its name, this factory yields a TrackOverrideFilter; it builds a new one per get.
 */
public final class MetadataStoreFactory implements kg.b_2<TrackOverrideFilter> {

    private final uh.a_2<ConfigService> configService;

    public MetadataStoreFactory(uh.a_2<ConfigService> configService) {
        this.configService = configService;
    }

    public static TrackOverrideFilter newInstance(ConfigService configService) {
        return new TrackOverrideFilter(configService);
    }

    public static MetadataStoreFactory create(uh.a_2<ConfigService> configService) {
        return new MetadataStoreFactory(configService);
    }

    @Override
    public TrackOverrideFilter get() {
        // The ConfigService is resolved on each get, not captured when the factory is made.
        return newInstance(configService.get());
    }
}
