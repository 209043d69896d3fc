/*
 * Supplies the licensing service to the injection graph. The constructor or create stores six
 * providers, and get fetches one value from each, in constructor order, then hands them to
 * newInstance, which calls the service constructor. Nothing is cached here, so whether
 * collaborators are shared depends on the providers passed in.
 */
package com.bitmovin.player.core.licensing;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.errors.PlayerErrorListener;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.HttpClient;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for DefaultLicensingService; get builds a new instance on every call.
 */
public final class DefaultLicensingServiceFactory implements Factory<DefaultLicensingService> {
    /**
     * The providers stay unresolved so that no dependency is created until get is called.
     */
    private final Provider<? extends ScopeProvider> scopeProvider;
    private final Provider<? extends EventEmitter2> eventEmitterProvider;
    /**
     * This is the only provider without a wildcard bound, so it must yield exactly
     * LicenseKeyHolder.
     */
    private final Provider<LicenseKeyHolder> licenseKeyHolderProvider;
    private final Provider<? extends ConfigService> configServiceProvider;
    private final Provider<? extends PlayerErrorListener> deficiencyServiceProvider;
    private final Provider<? extends HttpClient> httpClientProvider;

    /**
     * The parameter order here fixes the order in which get later passes values to newInstance.
     */
    public DefaultLicensingServiceFactory(Provider<? extends ScopeProvider> scopeProvider,
            Provider<? extends EventEmitter2> eventEmitterProvider, Provider<LicenseKeyHolder> licenseKeyHolderProvider,
            Provider<? extends ConfigService> configServiceProvider,
            Provider<? extends PlayerErrorListener> deficiencyServiceProvider,
            Provider<? extends HttpClient> httpClientProvider) {
        this.scopeProvider = scopeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.licenseKeyHolderProvider = licenseKeyHolderProvider;
        this.configServiceProvider = configServiceProvider;
        this.deficiencyServiceProvider = deficiencyServiceProvider;
        this.httpClientProvider = httpClientProvider;
    }

    /**
     * Builds the service directly from ready values, without the providers. The argument order
     * must match the service constructor's.
     */
    public static DefaultLicensingService newInstance(ScopeProvider scopeProvider, EventEmitter2 eventEmitter,
            LicenseKeyHolder licenseKeyHolder, ConfigService configService, PlayerErrorListener deficiencyService,
            HttpClient httpClient) {
        return new DefaultLicensingService(scopeProvider, eventEmitter, licenseKeyHolder, configService,
                deficiencyService, httpClient);
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static DefaultLicensingServiceFactory create(Provider<? extends ScopeProvider> scopeProvider,
            Provider<? extends EventEmitter2> eventEmitterProvider, Provider<LicenseKeyHolder> licenseKeyHolderProvider,
            Provider<? extends ConfigService> configServiceProvider,
            Provider<? extends PlayerErrorListener> deficiencyServiceProvider,
            Provider<? extends HttpClient> httpClientProvider) {
        return new DefaultLicensingServiceFactory(scopeProvider, eventEmitterProvider, licenseKeyHolderProvider,
                configServiceProvider, deficiencyServiceProvider, httpClientProvider);
    }

    @Override
    public DefaultLicensingService get() {
        // Each provider is queried once per call. If one throws, no service is built and the
        // exception propagates.
        return newInstance(scopeProvider.get(), eventEmitterProvider.get(), licenseKeyHolderProvider.get(),
                configServiceProvider.get(), deficiencyServiceProvider.get(), httpClientProvider.get());
    }
}
