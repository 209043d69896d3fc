/*
 * Supplies a RemoteVolumeProcessor from a stored DecoderModule; every get runs the static
 * provideMediaSessionCore, which returns the module's provideRemoteVolumeProcessor result
 * unchanged, so this class adds no caching or null check of its own.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.cast.RemoteVolumeProcessor;
import dagger.internal.Factory;

public final class MediaSessionFactory implements Factory<RemoteVolumeProcessor> {
    private final DecoderModule module;

    public MediaSessionFactory(DecoderModule module) {
        this.module = module;
    }

    @Override
    public RemoteVolumeProcessor get() {
        return provideMediaSessionCore(this.module);
    }

    public static MediaSessionFactory create(DecoderModule module) {
        return new MediaSessionFactory(module);
    }

    public static RemoteVolumeProcessor provideMediaSessionCore(DecoderModule module) {
        return module.provideRemoteVolumeProcessor();
    }
}
