package com.bitmovin.player.core.quality2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Despite its name, this factory builds a new PlaybackQualityTranslator per get.
 */
public final class SubtitleFactory implements kg.b_2<PlaybackQualityTranslator> {

    private final uh.a_2<ScopeProvider> scopeProvider;
    private final uh.a_2<SessionComponent> sessionComponent;
    private final uh.a_2<SourceProvider> sourceProvider;
    private final uh.a_2<EventEmitter2> eventEmitter;
    private final uh.a_2<PlayerEngine> playerEngine;

    public SubtitleFactory(
            uh.a_2<ScopeProvider> scopeProvider,
            uh.a_2<SessionComponent> sessionComponent,
            uh.a_2<SourceProvider> sourceProvider,
            uh.a_2<EventEmitter2> eventEmitter,
            uh.a_2<PlayerEngine> playerEngine
    ) {
        this.scopeProvider = scopeProvider;
        this.sessionComponent = sessionComponent;
        this.sourceProvider = sourceProvider;
        this.eventEmitter = eventEmitter;
        this.playerEngine = playerEngine;
    }

    /**
     * The argument order must match the PlaybackQualityTranslator constructor.
     */
    public static PlaybackQualityTranslator newInstance(ScopeProvider scopeProvider, SessionComponent sessionComponent, SourceProvider sourceProvider, EventEmitter2 eventEmitter, PlayerEngine playerEngine){
        return new PlaybackQualityTranslator(scopeProvider, sessionComponent, sourceProvider, eventEmitter, playerEngine);
    }

    public static SubtitleFactory create(
            uh.a_2<ScopeProvider> scopeProvider,
            uh.a_2<SessionComponent> sessionComponent,
            uh.a_2<SourceProvider> sourceProvider,
            uh.a_2<EventEmitter2> eventEmitter,
            uh.a_2<PlayerEngine> playerEngine){
        return new SubtitleFactory(scopeProvider, sessionComponent, sourceProvider, eventEmitter, playerEngine);
    }

    @Override
    public PlaybackQualityTranslator get() {
        // All five providers are resolved on each call, so the translator gets the current engine
        // and emitter.
        return newInstance(scopeProvider.get(), sessionComponent.get(), sourceProvider.get(), eventEmitter.get(), playerEngine.get());
    }
}
