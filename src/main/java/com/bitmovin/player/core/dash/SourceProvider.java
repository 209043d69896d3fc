/*
 * Dagger factory for BaseUrlSelector: each get() asks the provider for a BaseUrlExclusionList and
 * builds a new selector around it. create wraps a provider, and newInstance skips providers and
 * takes the list directly.
 */
package com.bitmovin.player.core.dash;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;

public final class SourceProvider implements Factory<BaseUrlSelector> {
    private final Provider<BaseUrlExclusionList> sourceFactory;

    public SourceProvider(Provider<BaseUrlExclusionList> sourceFactory) {
        this.sourceFactory = sourceFactory;
    }

    @Override
    public BaseUrlSelector get() {
        return newInstance(this.sourceFactory.get());
    }

    public static SourceProvider create(Provider<BaseUrlExclusionList> sourceFactory) {
        return new SourceProvider(sourceFactory);
    }

    public static BaseUrlSelector newInstance(BaseUrlExclusionList sourceFactory) {
        return new BaseUrlSelector(sourceFactory);
    }
}
