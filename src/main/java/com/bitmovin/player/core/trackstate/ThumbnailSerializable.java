/*
 * Marker payload for thumbnail tracks that carries no data. write emits a version of 0 followed by
 * the name "thumb", the header TrackState.readSerializer reads; the DESERIALIZER registered under
 * that name and version then returns a new instance without reading further bytes. compareTo
 * treats every instance as equal.
 */
package com.bitmovin.player.core.trackstate;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ThumbnailSerializable implements TypedSerializable<ThumbnailSerializable> {
    public static TypedSerializable.Deserializer DESERIALIZER = new TypedSerializable.Deserializer("thumb", 0) {
        @Override // com.bitmovin.player.core.trackstate.TypedSerializable.Deserializer
        public TypedSerializable read(DataInputStream dataStream, int version) {
            return new ThumbnailSerializable();
        }
    };

    public ThumbnailSerializable() {
    }

    @Override // com.bitmovin.player.core.trackstate.TypedSerializable
    public void write(DataOutputStream dataStream) throws IOException {
        dataStream.writeInt(0);
        dataStream.writeUTF("thumb");
    }

    @Override // java.lang.Comparable
    public int compareTo(ThumbnailSerializable serializable) {
        return 0;
    }
}
