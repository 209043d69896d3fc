/*
 * Playback contract for reading time, time shift, play state, dropped frames, speed and media
 * quality, and for issuing play, pause, seek and time-shift commands.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

public interface PlaybackController {

    /**
     * Boxed form of the current time, so callers can receive null, unlike the primitive
     * getCurrentTime.
     */
    Double getCurrentTimeOrNull();

    boolean isSeeking();

    boolean isLive();

    double getCurrentTime();

    double getMaxTimeShift();

    double getTimeShift();

    boolean isPlaying();

    boolean isPaused();

    boolean isStalled();

    int getDroppedVideoFrames();

    float getPlaybackSpeed();
    VideoQuality getVideoQuality();
    AudioQuality getAudioQuality();

    void play();

    void pause();

    void seek(double targetTime);

    void timeShift(double targetTimeShift);
}
