package com.bitmovin.player.core.di;

/**
 * Provider that creates a new SourceStateStore per get(), fetching the session component and
 * source store anew each time.
 */
public final class ServiceFactory implements kg.b_2<SourceStateStore> {
    private final uh.a_2<SessionComponent> sessionComponentProvider;

    private final uh.a_2<SourceStore> sourceStoreProvider;

    public ServiceFactory(uh.a_2<SessionComponent> sessionComponentProvider,
            uh.a_2<SourceStore> sourceStoreProvider) {
        this.sessionComponentProvider = sessionComponentProvider;
        this.sourceStoreProvider = sourceStoreProvider;
    }

    @Override
    public SourceStateStore get() {
        return newInstance(sessionComponentProvider.get(), sourceStoreProvider.get());
    }

    /**
     * Direct construction bypassing providers.
     */
    public static SourceStateStore newInstance(SessionComponent sessionComponent,
            SourceStore sourceStore) {
        return new SourceStateStore(sessionComponent, sourceStore);
    }

    public static ServiceFactory create(uh.a_2<SessionComponent> sessionComponentProvider,
            uh.a_2<SourceStore> sourceStoreProvider) {
        return new ServiceFactory(sessionComponentProvider, sourceStoreProvider);
    }
}
