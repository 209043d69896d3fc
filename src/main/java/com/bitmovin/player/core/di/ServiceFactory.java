/*
 * Dagger factory for SourceStateStore. get takes a SessionComponent and a SourceStore from their
 * providers on every call and passes them to newInstance, which builds a new store. create wraps
 * both providers in a new factory; the factory caches nothing itself.
 */
package com.bitmovin.player.core.di;

public final class ServiceFactory implements dagger.internal.Factory<SourceStateStore> {
    private final javax.inject.Provider<SessionComponent> sessionComponentProvider;

    private final javax.inject.Provider<SourceStore> sourceStoreProvider;

    public ServiceFactory(javax.inject.Provider<SessionComponent> sessionComponentProvider,
            javax.inject.Provider<SourceStore> sourceStoreProvider) {
        this.sessionComponentProvider = sessionComponentProvider;
        this.sourceStoreProvider = sourceStoreProvider;
    }

    @Override
    public SourceStateStore get() {
        return newInstance(sessionComponentProvider.get(), sourceStoreProvider.get());
    }

    public static SourceStateStore newInstance(SessionComponent sessionComponent,
            SourceStore sourceStore) {
        return new SourceStateStore(sessionComponent, sourceStore);
    }

    public static ServiceFactory create(javax.inject.Provider<SessionComponent> sessionComponentProvider,
            javax.inject.Provider<SourceStore> sourceStoreProvider) {
        return new ServiceFactory(sessionComponentProvider, sourceStoreProvider);
    }
}
