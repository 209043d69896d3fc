/*
 * Dagger factory that builds a SourceProvider2 from a session component and a source registry:
 * get() pulls both from their providers and hands them to newInstance, which calls the
 * constructor.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.di.SessionComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentFactory implements Factory<SourceProvider2> {
    private final Provider<SessionComponent> sessionComponent;
    private final Provider<SourceRegistry> sourceRegistry;

    public ComponentFactory(final Provider<SessionComponent> sessionComponent, final Provider<SourceRegistry> sourceRegistry) {
        this.sessionComponent = sessionComponent;
        this.sourceRegistry = sourceRegistry;
    }

    /**
     * Builds directly from already resolved values and bypasses the providers; the argument order
     * must match the SourceProvider2 constructor.
     */
    public static SourceProvider2 newInstance(SessionComponent sessionComponent, SourceRegistry sourceRegistry) {
        return new SourceProvider2(sessionComponent, sourceRegistry);
    }

    public static ComponentFactory create(final Provider<SessionComponent> sessionComponent,
                                          final Provider<SourceRegistry> sourceRegistry) {
        return new ComponentFactory(sessionComponent, sourceRegistry);
    }

    @Override
    public SourceProvider2 get() {
        // Each call resolves both providers again and constructs a fresh SourceProvider2, because
        // nothing is cached here.
        return newInstance(sessionComponent.get(), sourceRegistry.get());
    }
}
