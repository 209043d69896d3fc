package com.bitmovin.player.core.daterange;

import com.bitmovin.player.core.media2.HeaderProvider;

/**
 * Provider that builds a new tag parser around the injected header provider.
 */
public final class RepositoryProvider implements kg.b_2<DefaultDateRangeTagParser> {
    private final uh.a_2<HeaderProvider> repository;

    public RepositoryProvider(uh.a_2<HeaderProvider> repository) {
        this.repository = repository;
    }

    @Override
    public DefaultDateRangeTagParser get() {
        return newInstance(this.repository.get());
    }

    public static RepositoryProvider create(uh.a_2<HeaderProvider> repository) {
        return new RepositoryProvider(repository);
    }

    public static DefaultDateRangeTagParser newInstance(HeaderProvider repository) {
        return new DefaultDateRangeTagParser(repository);
    }
}
