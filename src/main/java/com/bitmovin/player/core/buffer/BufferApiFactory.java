/*
 * Dagger factory for SourceBufferApi. It stores a SourceProvider provider and a BufferApi
 * provider, and each get resolves both and constructs a new SourceBufferApi through newInstance.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.core.playback.SourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BufferApiFactory implements Factory<SourceBufferApi> {
    private final Provider<SourceProvider> sourceProviderProvider;
    private final Provider<BufferApi> bufferApiProvider;

    public BufferApiFactory(Provider<SourceProvider> sourceProviderProvider, Provider<BufferApi> bufferApiProvider) {
        this.sourceProviderProvider = sourceProviderProvider;
        this.bufferApiProvider = bufferApiProvider;
    }

    /**
     * Also callable directly with resolved dependencies, bypassing the providers.
     */
    public static SourceBufferApi newInstance(SourceProvider sourceProvider, BufferApi bufferApi) {
        return new SourceBufferApi(sourceProvider, bufferApi);
    }

    public static BufferApiFactory create(Provider<SourceProvider> sourceProviderProvider, Provider<BufferApi> bufferApiProvider) {
        return new BufferApiFactory(sourceProviderProvider, bufferApiProvider);
    }

    @Override
    public SourceBufferApi get() {
        // Both providers are resolved on every call, SourceProvider first, and nothing is cached.
        return newInstance(sourceProviderProvider.get(), bufferApiProvider.get());
    }
}
