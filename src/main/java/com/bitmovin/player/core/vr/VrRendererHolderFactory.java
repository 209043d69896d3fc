/*
 * Builds VrRendererHolder objects by fetching a VrRenderer from one provider at each get and
 * passing it through newInstance to the holder's constructor.
 */
package com.bitmovin.player.core.vr;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for VrRendererHolder; get builds a new instance on every call.
 */
public final class VrRendererHolderFactory implements Factory<com.bitmovin.player.core.vr.VrRendererHolder> {
    private final Provider<? extends com.bitmovin.player.api.vr.VrRenderer> rendererProvider;

    public VrRendererHolderFactory(Provider<? extends com.bitmovin.player.api.vr.VrRenderer> rendererProvider) {
        this.rendererProvider = rendererProvider;
    }

    public static com.bitmovin.player.core.vr.VrRendererHolder newInstance(com.bitmovin.player.api.vr.VrRenderer renderer) {
        return new com.bitmovin.player.core.vr.VrRendererHolder(renderer);
    }

    public static VrRendererHolderFactory create(Provider<? extends com.bitmovin.player.api.vr.VrRenderer> rendererProvider) {
        return new VrRendererHolderFactory(rendererProvider);
    }

    @Override
    public com.bitmovin.player.core.vr.VrRendererHolder get() {
        // The renderer provider is asked on every call, so each holder wraps whatever renderer the
        // provider returns at that moment, shared or not.
        return newInstance(rendererProvider.get());
    }
}
