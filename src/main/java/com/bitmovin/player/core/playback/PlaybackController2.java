/*
 * Contract for a disposable playback controller: play, pause, seeking and time shifting, speed,
 * volume and seek mode, attaching a source at a start time, and queries for live state and video
 * quality index.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.SeekMode;
import com.bitmovin.player.base.internal.Disposable;

public interface PlaybackController2 extends Disposable {
    void onSourceLoaded();

    float getPlaybackSpeed();

    void setSeekMode(SeekMode seekMode);

    boolean isLive();

    void setPlaybackPosition(double time, boolean isExternalTime);

    void pause();

    void play();

    void attachSource(InternalSource internalSource, double time);

    void seek(double time);

    void setPlaybackSpeed(float speed);

    void seekInternal(double time, boolean isExternalTime);

    void timeShift(double deltaTime);

    void setVolume(float volume);

    int getVideoQualityIndex();
}
