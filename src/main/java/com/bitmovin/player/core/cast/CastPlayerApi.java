/*
 * Commands a Cast player: load a source at a start time, choose audio and subtitle tracks by id,
 * time-shift, set the speed; it also subscribes to private Cast events and can be disposed.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.events.PrivateEventSubscriber;
import com.bitmovin.player.event.PrivateCastEvent;

public interface CastPlayerApi
extends PrivateEventSubscriber<PrivateCastEvent>,
Disposable {
    public void loadSourceAt(Source source, double time);

    public void setAudio(String trackId);

    public void setSubtitle(String trackId);

    public void timeShift(double offset);

    public void setPlaybackSpeed(float playbackSpeed);
}
