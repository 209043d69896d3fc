package com.bitmovin.player.core.daterange;

/**
 * Provider that builds a new parser from the two injected dependencies on every get call.
 */
public final class SessionProvider implements kg.b_2<DefaultDateRangeParser> {
    private final uh.a_2<ProviderFactory> providerFactory;
    private final uh.a_2<DateRangeMapper> metadataMapper;

    public SessionProvider(uh.a_2<ProviderFactory> providerFactory, uh.a_2<DateRangeMapper> metadataMapper) {
        this.providerFactory = providerFactory;
        this.metadataMapper = metadataMapper;
    }

    @Override
    public DefaultDateRangeParser get() {
        // Each call resolves both providers again, so their own scoping decides whether instances
        // are shared.
        return newInstance(this.providerFactory.get(), this.metadataMapper.get());
    }

    public static SessionProvider create(uh.a_2<ProviderFactory> providerFactory, uh.a_2<DateRangeMapper> metadataMapper) {
        return new SessionProvider(providerFactory, metadataMapper);
    }

    public static DefaultDateRangeParser newInstance(ProviderFactory providerFactory, DateRangeMapper metadataMapper) {
        return new DefaultDateRangeParser(providerFactory, metadataMapper);
    }
}
