/*
 * Supplies a PlaybackComponent taken from a stored PlaybackComponentModule; get delegates to the
 * static provideGraphicsRenderer, which calls the module's providePlaybackComponent on each
 * request, with no caching or null check in this factory.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.licensing.PlaybackComponent;
import dagger.internal.Factory;

public final class GraphicsFactory implements Factory<PlaybackComponent> {
    private final PlaybackComponentModule module;

    public GraphicsFactory(PlaybackComponentModule module) {
        this.module = module;
    }

    @Override
    public PlaybackComponent get() {
        return provideGraphicsRenderer(this.module);
    }

    public static GraphicsFactory create(PlaybackComponentModule module) {
        return new GraphicsFactory(module);
    }

    public static PlaybackComponent provideGraphicsRenderer(PlaybackComponentModule module) {
        return module.providePlaybackComponent();
    }
}
