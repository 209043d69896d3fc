/*
 * Dagger factory for ZeroBufferApi: get resolves a CastSessionStore from the stored provider on
 * every call and passes it to newInstance, which constructs a new ZeroBufferApi.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.di.CastSessionStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BufferConfigFactory implements Factory<ZeroBufferApi> {
    private final Provider<CastSessionStore> castSessionStoreProvider;

    public BufferConfigFactory(Provider<CastSessionStore> castSessionStoreProvider) {
        this.castSessionStoreProvider = castSessionStoreProvider;
    }

    /**
     * Static path for callers that already hold a CastSessionStore and skip the provider.
     */
    public static ZeroBufferApi newInstance(CastSessionStore castSessionStore) {
        return new ZeroBufferApi(castSessionStore);
    }

    public static BufferConfigFactory create(Provider<CastSessionStore> castSessionStoreProvider) {
        return new BufferConfigFactory(castSessionStoreProvider);
    }

    @Override
    public ZeroBufferApi get() {
        return newInstance(castSessionStoreProvider.get());
    }
}
