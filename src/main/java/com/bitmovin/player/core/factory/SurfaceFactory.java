/*
 * Supplies an AdSchedulerStore from a stored DecoderModule: each get runs the static
 * provideSurfaceHolder, which returns the module's provideAdSchedulerStore result, so any caching
 * belongs to the module.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.cast.AdSchedulerStore;
import dagger.internal.Factory;

public final class SurfaceFactory implements Factory<AdSchedulerStore> {
    private final DecoderModule module;

    public SurfaceFactory(DecoderModule module) {
        this.module = module;
    }

    @Override
    public AdSchedulerStore get() {
        return provideSurfaceHolder(this.module);
    }

    public static SurfaceFactory create(DecoderModule module) {
        return new SurfaceFactory(module);
    }

    public static AdSchedulerStore provideSurfaceHolder(DecoderModule module) {
        return module.provideAdSchedulerStore();
    }
}
