/*
 * Chooses, on each open, which data source serves the URI: local file paths go to a file source,
 * or to an asset source when the path is under /android_asset/; asset and content schemes go to
 * their matching sources; network-path references and every other scheme go to the upstream.
 * Listeners are collected in a list and added to each newly created local source at open, while
 * listeners added later also go straight to the upstream. One source is active between an open and
 * its close.
 */
package com.bitmovin.player.core.datasource;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SchemeRoutingDataSource implements DataSource {
    private DataSource activeSource;
    private Context context;
    /**
     * Starts with the constructor's listener; addTransferListener appends more.
     */
    private List<TransferListener> transferListeners;
    private final DataSource upstream;

    public SchemeRoutingDataSource(Context context, TransferListener transferListener, DataSource upstream) {
        this.upstream = Assertions.checkNotNull(upstream);
        this.context = context;
        this.transferListeners = new ArrayList<>();
        this.transferListeners.add(transferListener);
    }

    // the upstream source already receives every listener in l()
    private void attachListeners() {
        if (this.activeSource == this.upstream) {
            return;
        }
        for (TransferListener transferListener : this.transferListeners) {
            this.activeSource.addTransferListener(transferListener);
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // A second open without close fails here, so close must run between opens.
        Assertions.checkState(this.activeSource == null);
        DataSource source;
        String scheme = dataSpec.uri.getScheme();
        // This test must come before the local file test: a "//" URI has no scheme, and a
        // scheme-less URI counts as a local file, so it would otherwise be opened as a file.
        if (dataSpec.uri.toString().startsWith("//")) {
            source = this.upstream;
        } else if (Util.isLocalFileUri(dataSpec.uri)) {
            source = dataSpec.uri.getPath().startsWith("/android_asset/") ? new AssetDataSource(this.context) : new FileDataSource();
        } else if ("asset".equals(scheme)) {
            source = new AssetDataSource(this.context);
        } else if ("content".equals(scheme)) {
            source = new ContentDataSource(this.context);
        } else {
            source = this.upstream;
        }
        // Set before open, so a source whose open fails is still there for close to release.
        this.activeSource = source;
        attachListeners();
        return this.activeSource.open(dataSpec);
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.activeSource == null ? DataSource.super.getResponseHeaders() : this.activeSource.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        if (this.activeSource != null) {
            try {
                this.activeSource.close();
            } finally {
                // Cleared even when close throws, so the next open is not refused by the state
                // check.
                this.activeSource = null;
            }
        }
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        this.transferListeners.add(transferListener);
        this.upstream.addTransferListener(transferListener);
        // An open local source gets the listener now; later local sources get it from
        // attachListeners.
        if (this.activeSource != this.upstream && this.activeSource != null) {
            this.activeSource.addTransferListener(transferListener);
        }
    }

    @Override
    public Uri getUri() {
        return this.activeSource == null ? null : this.activeSource.getUri();
    }

    @Override
    public int read(byte[] buffer, int offset, int maxReadLength) throws IOException {
        return this.activeSource.read(buffer, offset, maxReadLength);
    }
}
