/*
 * Dagger factory that builds a PlaybackQualityTranslator from a ScopeProvider, a SessionComponent,
 * a SourceProvider, an EventEmitter2 and the PlayerEngine. The providers are stored at
 * construction and resolved only in get, each time in declaration order. newInstance then passes
 * the five values to the translator constructor in that same order. Unlike the factories in this
 * package that take a source id, it receives a SourceProvider instead.
 */
package com.bitmovin.player.core.quality2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubtitleFactory implements Factory<PlaybackQualityTranslator> {

    /**
     * These fields stay unresolved until get.
     */
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<SessionComponent> sessionComponent;
    private final Provider<SourceProvider> sourceProvider;
    private final Provider<EventEmitter2> eventEmitter;
    private final Provider<PlayerEngine> playerEngine;

    public SubtitleFactory(
            Provider<ScopeProvider> scopeProvider,
            Provider<SessionComponent> sessionComponent,
            Provider<SourceProvider> sourceProvider,
            Provider<EventEmitter2> eventEmitter,
            Provider<PlayerEngine> playerEngine
    ) {
        this.scopeProvider = scopeProvider;
        this.sessionComponent = sessionComponent;
        this.sourceProvider = sourceProvider;
        this.eventEmitter = eventEmitter;
        this.playerEngine = playerEngine;
    }

    /**
     * Arguments go to the translator constructor in the same order as the parameters here, so
     * reordering one list means reordering the other.
     */
    public static PlaybackQualityTranslator newInstance(ScopeProvider scopeProvider, SessionComponent sessionComponent, SourceProvider sourceProvider, EventEmitter2 eventEmitter, PlayerEngine playerEngine){
        return new PlaybackQualityTranslator(scopeProvider, sessionComponent, sourceProvider, eventEmitter, playerEngine);
    }

    public static SubtitleFactory create(
            Provider<ScopeProvider> scopeProvider,
            Provider<SessionComponent> sessionComponent,
            Provider<SourceProvider> sourceProvider,
            Provider<EventEmitter2> eventEmitter,
            Provider<PlayerEngine> playerEngine){
        return new SubtitleFactory(scopeProvider, sessionComponent, sourceProvider, eventEmitter, playerEngine);
    }

    @Override
    public PlaybackQualityTranslator get() {
        return newInstance(scopeProvider.get(), sessionComponent.get(), sourceProvider.get(), eventEmitter.get(), playerEngine.get());
    }
}
