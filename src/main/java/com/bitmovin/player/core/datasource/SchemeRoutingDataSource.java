package com.bitmovin.player.core.datasource;

import android.content.Context;
import android.net.Uri;

import g7.m_2;
import g7.p0_2;
import g7.q_2;
import g7.z_2;

import i7.x0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Routes each open to a source chosen by URI: local files, assets and content URIs go to platform
 * sources, and everything else goes to upstream.
 */
class SchemeRoutingDataSource implements m_2 {
    private m_2 activeSource;
    private Context context;
    private List<p0_2> transferListeners;
    private final m_2 upstream;

    public SchemeRoutingDataSource(Context context, p0_2 transferListener, m_2 upstream) {
        this.upstream = i7.a_2.e(upstream);
        this.context = context;
        this.transferListeners = new ArrayList<>();
        this.transferListeners.add(transferListener);
    }

    // the upstream source already receives every listener in l()
    private void attachListeners() {
        if (this.activeSource == this.upstream) {
            return;
        }
        for (p0_2 transferListener : this.transferListeners) {
            this.activeSource.l(transferListener);
        }
    }

    @Override
    public long a(q_2 dataSpec) {
        // A second open() without close() in between fails here.
        i7.a_2.g(this.activeSource == null);
        m_2 source;
        String scheme = dataSpec.a.getScheme();
        // Scheme-relative URIs have no scheme and would otherwise be misread, so they go straight
        // to upstream.
        if (dataSpec.a.toString().startsWith("//")) {
            source = this.upstream;
        } else if (x0_2.z0(dataSpec.a)) {
            // Files under /android_asset/ are served by the asset source, and other local files by
            // the file source.
            source = dataSpec.a.getPath().startsWith("/android_asset/") ? new g7.c_2(this.context) : new z_2();
        } else if ("asset".equals(scheme)) {
            source = new g7.c_2(this.context);
        } else if ("content".equals(scheme)) {
            source = new g7.i_2(this.context);
        } else {
            source = this.upstream;
        }
        this.activeSource = source;
        attachListeners();
        return this.activeSource.a(dataSpec);
    }

    @Override
    public Map<String, List<String>> c() {
        return this.activeSource == null ? m_2.super.c() : this.activeSource.c();
    }

    /**
     * The active source is cleared even if close throws, so a new open is allowed.
     */
    @Override
    public void close() {
        if (this.activeSource != null) {
            try {
                this.activeSource.close();
            } finally {
                this.activeSource = null;
            }
        }
    }

    /**
     * Listeners are also recorded so that sources created later receive them in attachListeners.
     */
    @Override
    public void l(p0_2 transferListener) {
        this.transferListeners.add(transferListener);
        this.upstream.l(transferListener);
        if (this.activeSource != this.upstream && this.activeSource != null) {
            this.activeSource.l(transferListener);
        }
    }

    @Override
    public Uri q() {
        return this.activeSource == null ? null : this.activeSource.q();
    }

    /**
     * Calling this before open() throws because there is no active source.
     */
    @Override
    public int read(byte[] buffer, int offset, int maxReadLength) {
        return this.activeSource.read(buffer, offset, maxReadLength);
    }
}
