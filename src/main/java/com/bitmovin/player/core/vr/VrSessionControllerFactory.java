package com.bitmovin.player.core.vr;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for VrSessionController; get builds a new instance on every call.
 */
public final class VrSessionControllerFactory implements Factory<com.bitmovin.player.core.vr.VrSessionController> {
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.orientation.VrController> orientationHandlerProvider;
    private final Provider<? extends com.bitmovin.player.api.vr.VrApi> vrApiProvider;
    private final Provider<? extends com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider;

    public VrSessionControllerFactory(Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.orientation.VrController> orientationHandlerProvider, Provider<? extends com.bitmovin.player.api.vr.VrApi> vrApiProvider, Provider<? extends com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.orientationHandlerProvider = orientationHandlerProvider;
        this.vrApiProvider = vrApiProvider;
        this.vrRendererHolderProvider = vrRendererHolderProvider;
    }

    public static com.bitmovin.player.core.vr.VrSessionController newInstance(com.bitmovin.player.core.events.EventEmitter2 eventEmitter, com.bitmovin.player.core.playback.SourceProvider sourceProvider, com.bitmovin.player.core.orientation.VrController orientationHandler, com.bitmovin.player.api.vr.VrApi vrApi, com.bitmovin.player.core.vr.VrRendererHolder vrRendererHolder) {
        return new com.bitmovin.player.core.vr.VrSessionController(eventEmitter, sourceProvider, orientationHandler, vrApi, vrRendererHolder);
    }

    public static VrSessionControllerFactory create(Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.orientation.VrController> orientationHandlerProvider, Provider<? extends com.bitmovin.player.api.vr.VrApi> vrApiProvider, Provider<? extends com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider) {
        return new VrSessionControllerFactory(eventEmitterProvider, sourceProviderProvider, orientationHandlerProvider, vrApiProvider, vrRendererHolderProvider);
    }

    @Override
    public com.bitmovin.player.core.vr.VrSessionController get() {
        return newInstance(eventEmitterProvider.get(), sourceProviderProvider.get(), orientationHandlerProvider.get(), vrApiProvider.get(), vrRendererHolderProvider.get());
    }
}
