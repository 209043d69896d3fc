package com.bitmovin.player.core.timer;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.ConfigService;

import kg.b_2;
import uh.a_2;

/**
 * Each get creates a new SynchronizationManager, which starts its sync timer immediately.
 */
public final class SynchronizationManagerFactory
implements b_2<SynchronizationManager> {
    private final a_2<EventEmitter2> eventEmitterProvider;
    private final a_2<ConfigService> configServiceProvider;
    private final a_2<TimerProvider> timerProviderProvider;

    public SynchronizationManagerFactory(a_2<EventEmitter2> eventEmitterProvider, a_2<ConfigService> configServiceProvider, a_2<TimerProvider> timerProviderProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.configServiceProvider = configServiceProvider;
        this.timerProviderProvider = timerProviderProvider;
    }

    public static SynchronizationManager createInstance(EventEmitter2 eventEmitter2, ConfigService configService, TimerProvider timerProvider) {
        return new SynchronizationManager(eventEmitter2, configService, timerProvider);
    }

    public static SynchronizationManagerFactory fromProviders(a_2<EventEmitter2> eventEmitterProvider, a_2<ConfigService> configServiceProvider, a_2<TimerProvider> timerProviderProvider) {
        return new SynchronizationManagerFactory(eventEmitterProvider, configServiceProvider, timerProviderProvider);
    }

    @Override
    public SynchronizationManager get() {
        return SynchronizationManagerFactory.createInstance(this.eventEmitterProvider.get(), this.configServiceProvider.get(), this.timerProviderProvider.get());
    }
}
