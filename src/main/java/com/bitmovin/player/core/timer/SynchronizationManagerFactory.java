/*
 * Dagger factory for SynchronizationManager: get() resolves the event emitter, config service and
 * timer provider and constructs a new manager. The manager reads the live synchronization entries
 * and schedules its timer inside its constructor, so each get() or createInstance call starts a
 * new polling timer whenever entries are configured.
 */
package com.bitmovin.player.core.timer;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.ConfigService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SynchronizationManagerFactory
implements Factory<SynchronizationManager> {
    /**
     * The wildcard accepts a provider of any EventEmitter2 subtype; its value is passed on as a
     * plain EventEmitter2.
     */
    private final Provider<? extends EventEmitter2> eventEmitterProvider;
    private final Provider<ConfigService> configServiceProvider;
    private final Provider<TimerProvider> timerProviderProvider;

    public SynchronizationManagerFactory(Provider<? extends EventEmitter2> eventEmitterProvider, Provider<ConfigService> configServiceProvider, Provider<TimerProvider> timerProviderProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.configServiceProvider = configServiceProvider;
        this.timerProviderProvider = timerProviderProvider;
    }

    public static SynchronizationManager createInstance(EventEmitter2 eventEmitter2, ConfigService configService, TimerProvider timerProvider) {
        return new SynchronizationManager(eventEmitter2, configService, timerProvider);
    }

    public static SynchronizationManagerFactory fromProviders(Provider<? extends EventEmitter2> eventEmitterProvider, Provider<ConfigService> configServiceProvider, Provider<TimerProvider> timerProviderProvider) {
        return new SynchronizationManagerFactory(eventEmitterProvider, configServiceProvider, timerProviderProvider);
    }

    @Override
    public SynchronizationManager get() {
        return SynchronizationManagerFactory.createInstance(this.eventEmitterProvider.get(), this.configServiceProvider.get(), this.timerProviderProvider.get());
    }
}
