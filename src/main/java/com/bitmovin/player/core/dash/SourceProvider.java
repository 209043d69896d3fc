package com.bitmovin.player.core.dash;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider that builds a new base URL selector on every get call.
 */
public final class SourceProvider implements Factory<BaseUrlSelector> {
    private final Provider<l6.b_2> sourceFactory;

    public SourceProvider(Provider<l6.b_2> sourceFactory) {
        this.sourceFactory = sourceFactory;
    }

    @Override
    public BaseUrlSelector get() {
        return newInstance(this.sourceFactory.get());
    }

    public static SourceProvider create(Provider<l6.b_2> sourceFactory) {
        return new SourceProvider(sourceFactory);
    }

    public static BaseUrlSelector newInstance(l6.b_2 sourceFactory) {
        return new BaseUrlSelector(sourceFactory);
    }
}
