package com.bitmovin.player.core.orientation;

import android.content.Context;

import com.bitmovin.player.core.events.EventEmitter2;

/**
 * Builds a new controller from injected providers on each get call; nothing is cached.
 */
public final class VrOrientationControllerFactory implements kg.b_2<VrOrientationController> {
    private final uh.a_2<Context> contextProvider;
    private final uh.a_2<EventEmitter2> eventEmitterProvider;

    public VrOrientationControllerFactory(uh.a_2<Context> contextProvider,
            uh.a_2<EventEmitter2> eventEmitterProvider) {
        this.contextProvider = contextProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    public static VrOrientationController newInstance(Context context, EventEmitter2 eventEmitter2) {
        return new VrOrientationController(context, eventEmitter2);
    }

    public static VrOrientationControllerFactory create(uh.a_2<Context> contextProvider,
            uh.a_2<EventEmitter2> eventEmitterProvider) {
        return new VrOrientationControllerFactory(contextProvider, eventEmitterProvider);
    }

    @Override
    public VrOrientationController get() {
        // Providers are resolved at each get, so each call may see current values.
        return newInstance(contextProvider.get(), eventEmitterProvider.get());
    }
}
