package com.bitmovin.player.core.playlist;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.bitmovin.player.core.dash.CustomDashMediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

/**
 * Playlist tracker whose per-URL bundles share one data source factory and treat connection
 * failures like the streams do.
 */
public class PlaylistTracker implements HlsPlaylistTracker {
    private final HlsDataSourceFactory dataSourceFactory;
    // DefaultHlsPlaylistTracker is final in 2.19.1 and its bundles private: it is held and
    // forwarded to.
    private final DefaultHlsPlaylistTracker tracker;
    private boolean multivariantLoadCreated;

    public PlaylistTracker(HlsDataSourceFactory trackerDataSourceFactory, HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorPolicy, HlsPlaylistParserFactory parserFactory) {
        // Kept separately from the tracker factory, so bundles load through this one rather than
        // the tracker's: the engine's tracker makes its first data source for the multivariant
        // playlist in start(), every later one for a URL's bundle.
        this.dataSourceFactory = dataSourceFactory;
        // Connection failures of the tracker's and the bundles' playlist loads give up
        // (DONT_RETRY_FATAL); the policy's C.TIME_UNSET makes the engine's tracker do that.
        this.tracker = new DefaultHlsPlaylistTracker(dataType -> {
            HlsDataSourceFactory factory = multivariantLoadCreated ? this.dataSourceFactory : trackerDataSourceFactory;
            multivariantLoadCreated = true;
            return factory.createDataSource(dataType);
        }, new CustomDashMediaSource.BitmovinLoadErrorPolicy(loadErrorPolicy), parserFactory);
    }

    @Override
    public void start(Uri initialPlaylistUri, MediaSourceEventListener.EventDispatcher eventDispatcher, PrimaryPlaylistListener primaryPlaylistListener) {
        tracker.start(initialPlaylistUri, eventDispatcher, primaryPlaylistListener);
    }

    @Override
    public void stop() {
        tracker.stop();
    }

    @Override
    public void addListener(PlaylistEventListener listener) {
        tracker.addListener(listener);
    }

    @Override
    public void removeListener(PlaylistEventListener listener) {
        tracker.removeListener(listener);
    }

    @Override
    @Nullable
    public HlsMultivariantPlaylist getMultivariantPlaylist() {
        return tracker.getMultivariantPlaylist();
    }

    @Override
    @Nullable
    public HlsMediaPlaylist getPlaylistSnapshot(Uri url, boolean isForPlayback) {
        return tracker.getPlaylistSnapshot(url, isForPlayback);
    }

    @Override
    public long getInitialStartTimeUs() {
        return tracker.getInitialStartTimeUs();
    }

    @Override
    public boolean isSnapshotValid(Uri url) {
        return tracker.isSnapshotValid(url);
    }

    @Override
    public void maybeThrowPrimaryPlaylistRefreshError() throws IOException {
        tracker.maybeThrowPrimaryPlaylistRefreshError();
    }

    @Override
    public void maybeThrowPlaylistRefreshError(Uri url) throws IOException {
        tracker.maybeThrowPlaylistRefreshError(url);
    }

    @Override
    public boolean excludeMediaPlaylist(Uri playlistUrl, long exclusionDurationMs) {
        return tracker.excludeMediaPlaylist(playlistUrl, exclusionDurationMs);
    }

    @Override
    public void refreshPlaylist(Uri url) {
        tracker.refreshPlaylist(url);
    }

    @Override
    public boolean isLive() {
        return tracker.isLive();
    }
}
