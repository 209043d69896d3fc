/*
 * Exposes a CastSessionObserver from a stored DecoderModule: the instance methods only hold the
 * module, and each get goes through the static provideDecoderPool, which returns whatever the
 * module's provideCastSessionObserver gives.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.cast.CastSessionObserver;
import dagger.internal.Factory;

public final class DecoderFactory implements Factory<CastSessionObserver> {
    private final DecoderModule module;

    public DecoderFactory(DecoderModule module) {
        this.module = module;
    }

    @Override
    public CastSessionObserver get() {
        return provideDecoderPool(this.module);
    }

    public static DecoderFactory create(DecoderModule module) {
        return new DecoderFactory(module);
    }

    public static CastSessionObserver provideDecoderPool(DecoderModule module) {
        return module.provideCastSessionObserver();
    }
}
