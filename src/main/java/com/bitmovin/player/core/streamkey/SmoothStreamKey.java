package com.bitmovin.player.core.streamkey;

import com.bitmovin.player.core.trackstate.TypedSerializable;

import g6.c0_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Smooth Streaming stream key serialized with the "smooth" tag.
 */
public class SmoothStreamKey extends c0_2 implements TypedSerializable<c0_2> {
    public static TypedSerializable.Deserializer factory = new TypedSerializable.Deserializer("smooth", 1) {
        @Override
        public TypedSerializable read(DataInputStream stream, int version) throws IOException {
            // Version 0 data has no variant field and gets -1; the read order must mirror write().
            return new SmoothStreamKey(stream.readInt(), stream.readInt(), version > 0 ? stream.readInt() : -1);
        }
    };
    private final int variant;

    public SmoothStreamKey(int positionInTimeline, int groupIndex, int variant) {
        super(positionInTimeline, groupIndex);
        this.variant = variant;
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        // The version number and tag precede the payload; changing either breaks reading of stored
        // keys.
        stream.writeInt(1);
        stream.writeUTF("smooth");
        stream.writeInt(this.b);
        stream.writeInt(this.c);
        stream.writeInt(this.variant);
    }
}
