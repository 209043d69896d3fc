package com.bitmovin.player.core.playlist;

import android.net.Uri;

import com.bitmovin.player.core.errors.ErrorUtils;

import g7.c0_2;
import g7.d0_2;
import g7.f0_2;

import java.io.IOException;
import java.util.List;

import o6.g_2;

import q6.h_2;
import q6.j_2;

/**
 * Playlist tracker whose per-URL bundles share one data source factory and treat connection
 * failures like the streams do.
 */
public class PlaylistTracker extends q6.c_2 {
    private final g_2 dataSourceFactory;

    public PlaylistTracker(g_2 trackerDataSourceFactory, g_2 dataSourceFactory, c0_2 loadErrorPolicy, j_2 parserFactory) {
        super(trackerDataSourceFactory, loadErrorPolicy, parserFactory);
        // Kept separately from the tracker factory given to super, so bundles load through this
        // one rather than the tracker's.
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    protected void B(List<Uri> urls) {
        int size = urls.size();
        for (int index = 0; index < size; index++) {
            Uri uri = urls.get(index);
            // Each URL gets its own bundle; a URL listed twice replaces the earlier bundle under
            // the same key.
            this.d.put(uri, new PlaylistBundle(uri, this.dataSourceFactory));
        }
    }

    @Override
    public d0_2.c_2 t(f0_2<h_2> loadable, long elapsedMs, long durationMs, IOException error, int errorCount) {
        // Same connection-failure override as in the stream; it applies to loads made by the
        // tracker itself.
        return ErrorUtils.isConnectionFailure(error) ? d0_2.e : super.t(loadable, elapsedMs, durationMs, error, errorCount);
    }

    protected class PlaylistBundle extends q6.c_2.c_3 {
        public PlaylistBundle(Uri uri, g_2 dataSourceFactory) {
            super(uri, dataSourceFactory);
        }

        @Override
        public d0_2.c_2 t(f0_2<h_2> loadable, long elapsedMs, long durationMs, IOException error, int errorCount) {
            // Repeated here because bundle loads go through the bundle's own t, not the tracker's.
            return ErrorUtils.isConnectionFailure(error) ? d0_2.e : super.t(loadable, elapsedMs, durationMs, error, errorCount);
        }
    }
}
