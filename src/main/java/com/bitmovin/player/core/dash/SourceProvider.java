package com.bitmovin.player.core.dash;

/**
 * Provider that builds a new base URL selector on every get call.
 */
public final class SourceProvider implements kg.b_2<BaseUrlSelector> {
    private final uh.a_2<l6.b_2> sourceFactory;

    public SourceProvider(uh.a_2<l6.b_2> sourceFactory) {
        this.sourceFactory = sourceFactory;
    }

    @Override
    public BaseUrlSelector get() {
        return newInstance(this.sourceFactory.get());
    }

    public static SourceProvider create(uh.a_2<l6.b_2> sourceFactory) {
        return new SourceProvider(sourceFactory);
    }

    public static BaseUrlSelector newInstance(l6.b_2 sourceFactory) {
        return new BaseUrlSelector(sourceFactory);
    }
}
