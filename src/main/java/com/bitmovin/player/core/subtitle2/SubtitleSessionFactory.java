package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;

/**
 * Despite its name, this factory builds an AvailableSubtitleTrackProcessor; every get returns a
 * new instance.
 */
public final class SubtitleSessionFactory implements kg.b_2<AvailableSubtitleTrackProcessor> {
    private final uh.a_2<ScopeProvider> scopeProvider;
    private final uh.a_2<ThumbnailComponent> storeProvider;
    private final uh.a_2<EventEmitter3> eventEmitterProvider;

    public SubtitleSessionFactory(uh.a_2<ScopeProvider> scopeProvider,
            uh.a_2<ThumbnailComponent> storeProvider,
            uh.a_2<EventEmitter3> eventEmitterProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    /**
     * Parameter names differ from their types here; the arguments are passed in the same order to
     * the constructor.
     */
    public static AvailableSubtitleTrackProcessor newInstance(ScopeProvider scopeProvider,
            ThumbnailComponent sourceId, EventEmitter3 repository) {
        return new AvailableSubtitleTrackProcessor(scopeProvider,
                sourceId,
                repository);
    }

    public static SubtitleSessionFactory create(uh.a_2<ScopeProvider> scopeProvider,
            uh.a_2<ThumbnailComponent> storeProvider, uh.a_2<EventEmitter3> eventEmitterProvider) {
        return new SubtitleSessionFactory(scopeProvider, storeProvider, eventEmitterProvider);
    }

    @Override
    public AvailableSubtitleTrackProcessor get() {
        // Each provider is resolved on every call, so dependencies are fetched fresh per instance.
        return newInstance(scopeProvider.get(), storeProvider.get(), eventEmitterProvider.get());
    }
}
