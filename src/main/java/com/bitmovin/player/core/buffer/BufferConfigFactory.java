package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.di.CastSessionStore;

/**
 * Injection factory that creates a ZeroBufferApi backed by the cast session store.
 */
public final class BufferConfigFactory implements kg.b_2<ZeroBufferApi> {
    private final uh.a_2<CastSessionStore> castSessionStoreProvider;

    public BufferConfigFactory(uh.a_2<CastSessionStore> castSessionStoreProvider) {
        this.castSessionStoreProvider = castSessionStoreProvider;
    }

    public static ZeroBufferApi newInstance(CastSessionStore castSessionStore) {
        return new ZeroBufferApi(castSessionStore);
    }

    public static BufferConfigFactory create(uh.a_2<CastSessionStore> castSessionStoreProvider) {
        return new BufferConfigFactory(castSessionStoreProvider);
    }

    @Override
    public ZeroBufferApi get() {
        // The store is fetched from its provider on every get call.
        return newInstance(castSessionStoreProvider.get());
    }
}
