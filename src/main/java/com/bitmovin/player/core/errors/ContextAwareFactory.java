/*
 * Dagger factory that builds a DefaultPlayerDeficiencyReporter from a Context and an
 * EventEmitter2, each taken from its own Provider. create stores the providers, and get reads both
 * on every call and passes them to newInstance, which calls the constructor, so each get returns a
 * new reporter.
 */
package com.bitmovin.player.core.errors;

import android.content.Context;

import com.bitmovin.player.core.events.EventEmitter2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextAwareFactory implements Factory<DefaultPlayerDeficiencyReporter> {
    private final Provider<Context> contextProvider;
    /**
     * Accepts a provider of any EventEmitter2 subtype; its value reaches newInstance typed as a
     * plain EventEmitter2.
     */
    private final Provider<? extends EventEmitter2> playerConfigProvider;

    public ContextAwareFactory(Provider<Context> contextProvider, Provider<? extends EventEmitter2> playerConfigProvider) {
        this.contextProvider = contextProvider;
        this.playerConfigProvider = playerConfigProvider;
    }

    public static DefaultPlayerDeficiencyReporter newInstance(Context context, EventEmitter2 playerConfig) {
        return new DefaultPlayerDeficiencyReporter(context, playerConfig);
    }

    public static ContextAwareFactory create(Provider<Context> contextProvider, Provider<? extends EventEmitter2> playerConfigProvider) {
        return new ContextAwareFactory(contextProvider, playerConfigProvider);
    }

    @Override
    public DefaultPlayerDeficiencyReporter get() {
        return newInstance(this.contextProvider.get(), this.playerConfigProvider.get());
    }
}
