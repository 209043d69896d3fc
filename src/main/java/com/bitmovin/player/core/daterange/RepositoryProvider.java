/*
 * Dagger factory for DefaultDateRangeTagParser: each get() takes a HeaderProvider from the stored
 * provider and builds a new parser with it. create wraps a provider, and newInstance takes the
 * HeaderProvider directly.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.core.media2.HeaderProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryProvider implements Factory<DefaultDateRangeTagParser> {
    private final Provider<HeaderProvider> repository;

    public RepositoryProvider(Provider<HeaderProvider> repository) {
        this.repository = repository;
    }

    @Override
    public DefaultDateRangeTagParser get() {
        return newInstance(this.repository.get());
    }

    public static RepositoryProvider create(Provider<HeaderProvider> repository) {
        return new RepositoryProvider(repository);
    }

    public static DefaultDateRangeTagParser newInstance(HeaderProvider repository) {
        return new DefaultDateRangeTagParser(repository);
    }
}
