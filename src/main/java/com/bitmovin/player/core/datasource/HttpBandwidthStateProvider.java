/*
 * Dependency-injection factory for HttpBandwidthState: the provider itself is a lazily created
 * singleton, but get and create return a new, separate meter on every call.
 */
package com.bitmovin.player.core.datasource;

import dagger.internal.Factory;

public final class HttpBandwidthStateProvider implements Factory<HttpBandwidthState> {

    private static final class SingletonHolder {
        private static final HttpBandwidthStateProvider INSTANCE = new HttpBandwidthStateProvider();
    }

    public static HttpBandwidthStateProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static HttpBandwidthState create() {
        return new HttpBandwidthState();
    }

    @Override
    public HttpBandwidthState get() {
        return create();
    }
}
