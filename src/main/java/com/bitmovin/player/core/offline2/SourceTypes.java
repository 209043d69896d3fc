/*
 * Holds the single SourceTypes instance and a fixed array of five deserializers. They are the
 * DASH, HLS and Smooth stream key factories, then the progressive and thumbnail deserializers, in
 * that order.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.player.core.streamkey.DashStreamKey;
import com.bitmovin.player.core.streamkey.HlsStreamKey;
import com.bitmovin.player.core.streamkey.SmoothStreamKey;
import com.bitmovin.player.core.trackstate.ProgressiveSerializable;
import com.bitmovin.player.core.trackstate.ThumbnailSerializable;
import com.bitmovin.player.core.trackstate.TypedSerializable;

public final class SourceTypes {
    public static final SourceTypes INSTANCE = new SourceTypes();

    public static final TypedSerializable.Deserializer[] DEFAULT_HANDLERS = {DashStreamKey.factory, HlsStreamKey.factory, SmoothStreamKey.factory, ProgressiveSerializable.DESERIALIZER, ThumbnailSerializable.DESERIALIZER};

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private SourceTypes() {
    }
}
