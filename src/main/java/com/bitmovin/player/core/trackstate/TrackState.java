/*
 * One stored track entry: a TypedSerializable payload plus an int held in the version field. write
 * emits a format marker of 1, that int, then the payload's own version and name header and body;
 * read consumes the same layout and uses readSerializer to choose a Deserializer by name.
 * TrackStateStore writes and reads these entries one after another in a single stream.
 */
package com.bitmovin.player.core.trackstate;

import media.DeserializationException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TrackState {
    private TypedSerializable serializer;

    private int version;

    public TrackState(TypedSerializable serializer, int version) {
        this.serializer = serializer;
        this.version = version;
    }

    public static final TypedSerializable readSerializer(DataInputStream dataStream, TypedSerializable.Deserializer... serializers) throws IOException {
        int version = dataStream.readInt();
        String name = dataStream.readUTF();
        for (TypedSerializable.Deserializer serializable : serializers) {
            // Takes the first deserializer with the same name whose version is at least the stored
            // one, so a deserializer can read older payloads; e.g. a stored version 0 "thumb"
            // matches ThumbnailSerializable.DESERIALIZER (version 0), but a stored version 1
            // "thumb" would not and ends in DeserializationException.
            if (name.equals(serializable.name) && serializable.version >= version) {
                return serializable.read(dataStream, version);
            }
        }
        throw new DeserializationException("No deserializer found for:" + name + ", " + version);
    }

    public static TrackState read(InputStream input, TypedSerializable.Deserializer... serializers) throws IOException {
        DataInputStream dataStream = new DataInputStream(input);
        // The first int is the entry's format marker; write always emits 1, and only a marker of 0
        // is followed by an extra boolean that is read and discarded.
        int version = dataStream.readInt();
        int count = dataStream.readInt();
        if (version == 0) {
            dataStream.readBoolean();
        }
        TypedSerializable s = readSerializer(dataStream, serializers);
        // The second int read, named count here, becomes the version field, matching the int that
        // write stores from state.version.
        TrackState st = new TrackState(s, count);
        return st;
    }

    public static void write(TrackState state, OutputStream output) throws IOException {
        DataOutputStream dataStream = new DataOutputStream(output);
        dataStream.writeInt(1);
        dataStream.writeInt(state.version);
        state.serializer.write(dataStream);
        // Flushes without closing, so the caller's stream stays usable for the next entry.
        dataStream.flush();
    }

    public TypedSerializable getSerializer() {
        return this.serializer;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return this.version;
    }
}
