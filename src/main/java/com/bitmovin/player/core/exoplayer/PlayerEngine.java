/*
 * Declares the playback engine contract that the rest of the player works against. It covers
 * registering and removing analytics, player and quality listeners, and reading position,
 * duration, timeline, formats, state and renderer details. It also covers transport control
 * through play, pause, stop and seekTo, binding an output surface, and release. Its parameter and
 * return types are ExoPlayer's own, so an implementation wraps an ExoPlayer-style player and
 * passes those objects straight through.
 */
package com.bitmovin.player.core.exoplayer;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bitmovin.player.core.metadata.MetadataListener;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PlayerEngine {
    /**
     * Every add method here has a remove counterpart taking the same listener type, which callers
     * use to detach it later.
     */
    void addAnalyticsListener(AnalyticsListener listener);
    void addPlayerListener(Player.Listener listener);
    void addQualityListener(MetadataListener listener);
    /**
     * Removes a callback that addSeekCallback added (it runs on each rendered frame); holders call
     * it when they are released.
     */
    void removeSeekCallback(Function0<Unit> callback);
    void addSeekCallback(Function0<Unit> callback);

    long getBufferedPosition();
    long getCurrentPosition();
    long getDuration();
    Timeline getTimeline();
    void setMediaItem(SeekParameters mediaItem);
    Format getAudioFormat();
    Format getVideoFormat();
    int getPlaybackState();
    PlaybackParameters getTrackSelectionParameters();

    /**
     * getRendererCount, getRenderers and getTrackType together let callers walk the renderers and
     * ask, by renderer index, which track type each one handles.
     */
    int getRendererCount();

    RendererCapabilities[] getRenderers();

    int getTrackType(int rendererIndex);

    void seekTo(int mediaItemIndex, long positionMs);

    boolean isPlaying();
    boolean getPlayWhenReady();
    boolean isReady();

    void pause();
    void play();
    void stop();

    TrackSelectionArray getCurrentTrackSelections();

    void removePlayerListener(Player.Listener listener);
    void removeQualityListener(MetadataListener listener);

    void setMuted(boolean isMuted);
    void setVolume(float playbackSpeed);

    void setVideoSurface(Surface surface);
    void setVideoSurfaceHolder(SurfaceHolder holder);
    void setSeekPosition(long positionMs);
    void setSubtitleTracks(List<? extends MediaSource> list, boolean deactivate);
    void setTrackSelectionParameters(PlaybackParameters trackSelectionParameters);
    void removeAnalyticsListener(AnalyticsListener listener);

    /**
     * Exposes the engine's playback Looper so callers can post work onto that thread through an
     * Android Handler.
     */
    Looper getPlaybackLooper();

    void release();
}
