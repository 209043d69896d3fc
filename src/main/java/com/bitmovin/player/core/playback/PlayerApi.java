/*
 * Player-facing surface: playback control (play, pause, seek, time shift, speed), state queries
 * (paused, playing, stalled, current time, time shift limits), audio and video quality, volume and
 * mute, access to buffer and VR, the current source and ad information; it is disposable and also
 * has a separate release().
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.base.internal.Disposable;

public interface PlayerApi extends Disposable {
    void release();

    VrApi getVr();

    InternalSource getSource();

    Double getVolume();

    VideoQuality getVideoQuality();

    boolean isMuted();

    double getCurrentTime();

    int getDroppedVideoFrames();

    double getMaxTimeShift();

    float getPlaybackSpeed();

    double getTimeShift();

    boolean isPaused();

    boolean isPlaying();

    boolean isStalled();

    AudioQuality getAudioQuality();

    BufferApi getBuffer();

    void pause();

    void play();

    void seek(double deltaTimeInMs);

    void setPlaybackSpeed(float speed);

    void timeShift(double deltaTimeShift);

    /** Whether an ad is playing (the player API's name). */
    boolean g();

    /** The playing ad's duration in seconds. */
    double getAdDuration();
}
