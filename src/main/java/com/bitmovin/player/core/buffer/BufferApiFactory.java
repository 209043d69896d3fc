package com.bitmovin.player.core.buffer;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Injection factory that builds a SourceBufferApi from a source provider and a buffer API.
 */
public final class BufferApiFactory implements kg.b_2<SourceBufferApi> {
    private final uh.a_2<SourceProvider> sourceProviderProvider;
    private final uh.a_2<BufferApi> bufferApiProvider;

    public BufferApiFactory(uh.a_2<SourceProvider> sourceProviderProvider, uh.a_2<BufferApi> bufferApiProvider) {
        this.sourceProviderProvider = sourceProviderProvider;
        this.bufferApiProvider = bufferApiProvider;
    }

    public static SourceBufferApi newInstance(SourceProvider sourceProvider, BufferApi bufferApi) {
        return new SourceBufferApi(sourceProvider, bufferApi);
    }

    public static BufferApiFactory create(uh.a_2<SourceProvider> sourceProviderProvider, uh.a_2<BufferApi> bufferApiProvider) {
        return new BufferApiFactory(sourceProviderProvider, bufferApiProvider);
    }

    @Override
    public SourceBufferApi get() {
        // Both dependencies are resolved at call time.
        return newInstance(sourceProviderProvider.get(), bufferApiProvider.get());
    }
}
