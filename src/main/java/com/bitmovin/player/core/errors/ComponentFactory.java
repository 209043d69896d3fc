/*
 * Dagger factory that builds a DefaultSourceDeficiencyReporter from a Context and an
 * EventEmitter3, each taken from its own Provider. create wraps the two providers, and get asks
 * both for a value on every call and passes them to newInstance, which calls the constructor, so
 * each get returns a new reporter.
 */
package com.bitmovin.player.core.errors;

import android.content.Context;

import com.bitmovin.player.core.events.EventEmitter3;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory implements Factory<DefaultSourceDeficiencyReporter> {
    private final Provider<Context> contextProvider;
    private final Provider<EventEmitter3> configProvider;

    public ComponentFactory(Provider<Context> contextProvider, Provider<EventEmitter3> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static DefaultSourceDeficiencyReporter newInstance(Context context, EventEmitter3 config) {
        return new DefaultSourceDeficiencyReporter(context, config);
    }

    public static ComponentFactory create(Provider<Context> contextProvider, Provider<EventEmitter3> configProvider) {
        return new ComponentFactory(contextProvider, configProvider);
    }

    @Override
    public DefaultSourceDeficiencyReporter get() {
        return newInstance(this.contextProvider.get(), this.configProvider.get());
    }
}
