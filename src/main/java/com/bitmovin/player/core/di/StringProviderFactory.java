/*
 * Dagger factory for SourceStore: get takes a String from its provider on each call and
 * newInstance builds a new SourceStore from it; create wraps the provider in a new factory.
 */
package com.bitmovin.player.core.di;

public final class StringProviderFactory implements dagger.internal.Factory<SourceStore> {
    private final javax.inject.Provider<String> stringProvider;

    public StringProviderFactory(javax.inject.Provider<String> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public SourceStore get() {
        return newInstance(stringProvider.get());
    }

    public static SourceStore newInstance(String string) {
        return new SourceStore(string);
    }

    public static StringProviderFactory create(javax.inject.Provider<String> stringProvider) {
        return new StringProviderFactory(stringProvider);
    }
}
