/*
 * Dagger factory that builds a new VrOrientationController on each get, from a Context and an
 * EventEmitter2 taken from its providers at that moment.
 */
package com.bitmovin.player.core.orientation;

import android.content.Context;

import com.bitmovin.player.core.events.EventEmitter2;

public final class VrOrientationControllerFactory implements dagger.internal.Factory<VrOrientationController> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<? extends EventEmitter2> eventEmitterProvider;

    public VrOrientationControllerFactory(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<? extends EventEmitter2> eventEmitterProvider) {
        this.contextProvider = contextProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    /**
     * Static path that builds a controller from concrete values with no providers involved; get
     * delegates here.
     */
    public static VrOrientationController newInstance(Context context, EventEmitter2 eventEmitter2) {
        return new VrOrientationController(context, eventEmitter2);
    }

    /**
     * The providers are stored but not called, so nothing is built until get is invoked.
     */
    public static VrOrientationControllerFactory create(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<? extends EventEmitter2> eventEmitterProvider) {
        return new VrOrientationControllerFactory(contextProvider, eventEmitterProvider);
    }

    @Override
    public VrOrientationController get() {
        // Both providers are called on every get, so each call runs the controller's constructor
        // again, including its gyroscope setup.
        return newInstance(contextProvider.get(), eventEmitterProvider.get());
    }
}
