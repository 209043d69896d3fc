/*
 * Dagger factory for DefaultDateRangeParser, built from a ProviderFactory and a DateRangeMapper.
 * create only stores the two providers, and newInstance builds the parser from values given
 * directly.
 */
package com.bitmovin.player.core.daterange;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionProvider implements Factory<DefaultDateRangeParser> {
    private final Provider<ProviderFactory> providerFactory;
    private final Provider<DateRangeMapper> metadataMapper;

    public SessionProvider(Provider<ProviderFactory> providerFactory, Provider<DateRangeMapper> metadataMapper) {
        this.providerFactory = providerFactory;
        this.metadataMapper = metadataMapper;
    }

    @Override
    public DefaultDateRangeParser get() {
        // providerFactory is resolved before metadataMapper, once each per call, and a new parser
        // is built every time.
        return newInstance(this.providerFactory.get(), this.metadataMapper.get());
    }

    public static SessionProvider create(Provider<ProviderFactory> providerFactory, Provider<DateRangeMapper> metadataMapper) {
        return new SessionProvider(providerFactory, metadataMapper);
    }

    public static DefaultDateRangeParser newInstance(ProviderFactory providerFactory, DateRangeMapper metadataMapper) {
        return new DefaultDateRangeParser(providerFactory, metadataMapper);
    }
}
