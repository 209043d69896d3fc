/*
 * File-backed DataSink for the thumbnail downloader. open must come before write, because write
 * uses the stream that open creates, and close does nothing for a sink that was never opened.
 */
package com.bitmovin.player.core.thumbnail2;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// Writes the received data into the local file named by the data spec's uri
public class FileDataSink implements DataSink {
    private OutputStream stream;

    @Override
    public void open(DataSpec dataSpec) throws IOException {
        File file = new File(dataSpec.uri.toString());
        // FileOutputStream truncates an existing file, so reopening a path starts the file over.
        stream = new FileOutputStream(file);
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int readLength) throws IOException {
        stream.write(buffer, offset, readLength);
    }
}
