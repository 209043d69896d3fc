/*
 * Stateless Dagger factory that returns a new HlsAttributeParser from every get(). Its one shared
 * instance is created lazily by the nested holder class on the first getInstance() call.
 */
package com.bitmovin.player.core.media2;

import dagger.internal.Factory;

public final class EventBufferProvider implements Factory<HlsAttributeParser> {

    private static final class Holder {
        private static final EventBufferProvider instance = new EventBufferProvider();
    }

    public static EventBufferProvider getInstance() {
        return Holder.instance;
    }

    public static HlsAttributeParser create() {
        return new HlsAttributeParser();
    }

    @Override
    public HlsAttributeParser get() {
        return create();
    }
}
