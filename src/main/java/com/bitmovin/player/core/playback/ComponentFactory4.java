/*
 * Dagger factory that builds an ExoErrorHandler from a player error listener, the player engine
 * and a source provider. create() only wraps the providers; get() resolves them in that order and
 * passes them to newInstance, which calls the constructor.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.errors.PlayerErrorListener;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentFactory4 implements Factory<ExoErrorHandler> {
    private final Provider<PlayerErrorListener> playerErrorListener;
    private final Provider<PlayerEngine> playerEngine;
    private final Provider<SourceProvider> sourceProvider;

    /**
     * Keeps the three providers unresolved until get() asks for them.
     */
    public ComponentFactory4(final Provider<PlayerErrorListener> playerErrorListener, final Provider<PlayerEngine> playerEngine,
                             final Provider<SourceProvider> sourceProvider) {
        this.playerErrorListener = playerErrorListener;
        this.playerEngine = playerEngine;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Lets callers construct the handler from already resolved dependencies; the order of
     * listener, engine, then source provider must match the constructor.
     */
    public static ExoErrorHandler newInstance(PlayerErrorListener playerErrorListener, PlayerEngine playerEngine,
                                              SourceProvider sourceProvider) {
        return new ExoErrorHandler(playerErrorListener, playerEngine, sourceProvider);
    }

    public static ComponentFactory4 create(final Provider<PlayerErrorListener> playerErrorListener, final Provider<PlayerEngine> playerEngine,
                                           final Provider<SourceProvider> sourceProvider) {
        return new ComponentFactory4(playerErrorListener, playerEngine, sourceProvider);
    }

    @Override
    public ExoErrorHandler get() {
        // Builds a fresh handler per call.
        return newInstance(playerErrorListener.get(), playerEngine.get(), sourceProvider.get());
    }
}
