/*
 * Saves an array of TrackState entries to one file through SafeFile and loads them back. The file
 * begins with a format version of 0 and an entry count, followed by each entry in the layout
 * TrackState.write produces; read accepts only a version of 0 or lower and passes every entry to
 * TrackState.read with the caller's deserializers.
 */
package com.bitmovin.player.core.trackstate;

import lombok.SneakyThrows;

import util.GlobalConfig;
import util.SafeFile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class TrackStateStore {
    private final File file;

    private final SafeFile store;

    public TrackStateStore(File file) {
        this.file = file;
        this.store = new SafeFile(file);
    }

    public File getFile() {
        // Returns a new File for the absolute path rather than the stored instance.
        return new File(this.file.getAbsolutePath());
    }

    public void write(TrackState... states) throws IOException {
        // An empty array deletes the file, and read then returns an empty array because the file
        // no longer exists.
        if (states.length == 0) {
            this.store.delete();
            return;
        }
        DataOutputStream dataStream = null;
        try {
            dataStream = new DataOutputStream(this.store.openOutputStream());
            dataStream.writeInt(0);
            dataStream.writeInt(states.length);
            for (TrackState s : states) {
                TrackState.write(s, dataStream);
            }
            this.store.commit(dataStream);
            // Nulled after commit so the finally block only receives the stream when writing or
            // commit threw.
            dataStream = null;
        } finally {
            GlobalConfig.closeQuietly(dataStream);
        }
    }

    @SneakyThrows
    public TrackState[] read(TypedSerializable.Deserializer... serializers) {
        if (!this.file.exists()) {
            return new TrackState[0];
        }
        InputStream input = null;
        try {
            input = this.store.openInputStream();
            DataInputStream dataStream = new DataInputStream(input);
            int version = dataStream.readInt();
            // Any version above 0, which this class never writes, is rejected before the count is
            // read.
            if (version > 0) {
                throw new IOException("Unsupported track state file version: " + version);
            }
            int count = dataStream.readInt();
            TrackState[] rc = new TrackState[count];
            // Entries are read in stored order, each consuming its own header and payload, so
            // every payload's deserializer must read exactly the bytes its write emitted.
            for (int i = 0; i < count; i++) {
                rc[i] = TrackState.read(dataStream, serializers);
            }
            return rc;
        } finally {
            GlobalConfig.closeQuietly(input);
        }
    }
}
