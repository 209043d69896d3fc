package com.bitmovin.player.core.di;

/**
 * Provider that builds a new SourceStore from the string given by its provider on each get().
 */
public final class StringProviderFactory implements kg.b_2<SourceStore> {
    private final uh.a_2<String> stringProvider;

    public StringProviderFactory(uh.a_2<String> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public SourceStore get() {
        return newInstance(stringProvider.get());
    }

    public static SourceStore newInstance(String string) {
        return new SourceStore(string);
    }

    public static StringProviderFactory create(uh.a_2<String> stringProvider) {
        return new StringProviderFactory(stringProvider);
    }
}
