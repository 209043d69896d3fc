/*
 * Builds LocalVrApi objects from three providers: an EventEmitter2, a VrController and a
 * VrRendererHolder. get resolves them in that order, and newInstance passes them to the LocalVrApi
 * constructor.
 */
package com.bitmovin.player.core.vr;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for LocalVrApi; get builds a new instance on every call.
 */
public final class LocalVrApiFactory implements Factory<com.bitmovin.player.core.vr.LocalVrApi> {
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;
    private final Provider<? extends com.bitmovin.player.core.orientation.VrController> orientationHandlerProvider;
    /**
     * VrRendererHolderFactory is a Factory of VrRendererHolder, and so a Provider of it, so it
     * fits this field's type.
     */
    private final Provider<? extends com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider;

    public LocalVrApiFactory(Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.orientation.VrController> orientationHandlerProvider, Provider<? extends com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.orientationHandlerProvider = orientationHandlerProvider;
        this.vrRendererHolderProvider = vrRendererHolderProvider;
    }

    public static com.bitmovin.player.core.vr.LocalVrApi newInstance(com.bitmovin.player.core.events.EventEmitter2 eventEmitter, com.bitmovin.player.core.orientation.VrController orientationHandler, com.bitmovin.player.core.vr.VrRendererHolder vrRendererHolder) {
        // Forwards the values by position (emitter, controller, renderer holder) with no checks.
        return new com.bitmovin.player.core.vr.LocalVrApi(eventEmitter, orientationHandler, vrRendererHolder);
    }

    public static LocalVrApiFactory create(Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.orientation.VrController> orientationHandlerProvider, Provider<? extends com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider) {
        return new LocalVrApiFactory(eventEmitterProvider, orientationHandlerProvider, vrRendererHolderProvider);
    }

    @Override
    public com.bitmovin.player.core.vr.LocalVrApi get() {
        // The three dependencies are fetched again on each call, in field order; one that throws
        // stops the build.
        return newInstance(eventEmitterProvider.get(), orientationHandlerProvider.get(), vrRendererHolderProvider.get());
    }
}
