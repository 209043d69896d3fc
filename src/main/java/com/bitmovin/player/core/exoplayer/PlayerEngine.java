package com.bitmovin.player.core.exoplayer;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bitmovin.player.core.metadata.MetadataListener;
import com.google.android.exoplayer2.a4_2;
import com.google.android.exoplayer2.g3_2;
import com.google.android.exoplayer2.h3_2;
import com.google.android.exoplayer2.n1_2;
import com.google.android.exoplayer2.p3_2;
import com.google.android.exoplayer2.s3_2;

import e7.w_2;

import i6.a0;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Contract the rest of the player uses to drive the playback engine, so callers never depend on
 * the engine class directly.
 */
public interface PlayerEngine {
    void addAnalyticsListener(d5.b_2 listener);
    void addPlayerListener(h3_2.d_2 listener);
    void addQualityListener(MetadataListener listener);
    /**
     * The callback runs when the engine is released, so holders can drop references taken from it.
     */
    void addReleaseCallback(Function0<Unit> callback);
    void addSeekCallback(Function0<Unit> callback);

    long getBufferedPosition();
    long getCurrentPosition();
    long getDuration();
    a4_2 getTimeline();
    void setMediaItem(s3_2 mediaItem);
    n1_2 getAudioFormat();
    n1_2 getVideoFormat();
    int getPlaybackState();
    g3_2 getTrackSelectionParameters();

    int getRepeatMode();

    p3_2[] getRenderers();

    /**
     * The index is a position in the array returned by getRenderers, so both must come from the
     * same engine state.
     */
    int getTrackType(int rendererIndex);

    void seekTo(int mediaItemIndex, long positionMs);

    boolean isPlaying();
    boolean isReady();

    void pause();
    void play();
    void stop();

    w_2 getSourceProvider();

    void removePlayerListener(h3_2.d_2 listener);
    void removeQualityListener(MetadataListener listener);

    void setMuted(boolean isMuted);
    void setPlaybackSpeed(float playbackSpeed);

    void setVideoSurface(Surface surface);
    void setVideoSurfaceHolder(SurfaceHolder holder);
    void setSeekPosition(long positionMs);
    /**
     * The list replaces the current subtitle tracks, and the flag says whether to deactivate them.
     */
    void setSubtitleTracks(List<? extends a0> list, boolean deactivate);
    void setTrackSelectionParameters(g3_2 trackSelectionParameters);
    void removeAnalyticsListener(d5.b_2 listener);

    /**
     * Engine calls are expected on the thread of this looper; it is exposed so callers can post
     * work to it.
     */
    Looper getPlaybackLooper();
}
