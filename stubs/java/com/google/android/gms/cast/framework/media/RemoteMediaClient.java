// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
// Controls playback on the connected receiver. Nothing is sent anywhere: it keeps what was loaded
// (the queue, its current item, rate, start time) and the play/pause/seek state it was told, and
// reports each change to its callbacks and progress listeners. Every request succeeds at once.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RemoteMediaClient {
    private final MediaQueue mediaQueue = new MediaQueue();
    private final List<Callback> callbacks = new ArrayList<>();
    private final Map<ProgressListener, Long> progressListeners = new LinkedHashMap<>();
    private List<MediaQueueItem> items = Collections.emptyList();
    private int currentIndex = -1;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private long position;
    private double playbackRate = 1.0;
    private long[] activeTrackIds = new long[0];
    private MediaLoadRequestData lastLoad;

    public RemoteMediaClient() {
    }

    /**
     * Takes effect at once and reports success; the Cast SDK sends the request to the receiver,
     * and its result, possibly a failure with a media error, arrives later.
     */
    public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
        lastLoad = request;
        if (request.getQueueData() != null) {
            items = new ArrayList<>(request.getQueueData().getItems());
            currentIndex = items.isEmpty() ? -1 : Math.max(0, Math.min(request.getQueueData().getStartIndex(), items.size() - 1));
        } else if (request.getMediaInfo() != null) {
            items = Collections.singletonList(new MediaQueueItem.Builder(request.getMediaInfo()).build());
            currentIndex = 0;
        } else {
            items = Collections.emptyList();
            currentIndex = -1;
        }
        position = Math.max(0, request.getCurrentTime());
        playbackRate = request.getPlaybackRate();
        playerState = Boolean.FALSE.equals(request.getAutoplay()) ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING;
        mediaQueue.replaceItems(items);
        return changed();
    }

    /** The last load request, as the receiver got it. */
    public MediaLoadRequestData getLastLoadRequestData() {
        return lastLoad;
    }

    public PendingResult<MediaChannelResult> play() {
        playerState = MediaStatus.PLAYER_STATE_PLAYING;
        return changed();
    }

    public PendingResult<MediaChannelResult> pause() {
        playerState = MediaStatus.PLAYER_STATE_PAUSED;
        return changed();
    }

    /** Stops the media: the receiver goes idle. */
    public PendingResult<MediaChannelResult> stop() {
        playerState = MediaStatus.PLAYER_STATE_IDLE;
        return changed();
    }

    public PendingResult<MediaChannelResult> seek(MediaSeekOptions options) {
        position = options.isSeekToInfinite() ? getApproximateLiveSeekableRangeEnd() : Math.max(0, options.getPosition());
        return changed();
    }

    public PendingResult<MediaChannelResult> queueJumpToItem(int itemId, long playPosition, JSONObject customData) {
        if (itemId >= 1 && itemId <= items.size()) {
            currentIndex = itemId - 1;
            position = Math.max(0, playPosition);
        }
        return changed();
    }

    public PendingResult<MediaChannelResult> setPlaybackRate(double playbackRate) {
        this.playbackRate = playbackRate;
        return changed();
    }

    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        activeTrackIds = trackIds.clone();
        return changed();
    }

    public MediaStatus getMediaStatus() {
        if (currentIndex < 0) {
            return null;
        }
        return new MediaStatus(getMediaInfo(), currentIndex + 1, playerState, position, playbackRate, activeTrackIds.clone());
    }

    public MediaInfo getMediaInfo() {
        return currentIndex < 0 ? null : items.get(currentIndex).getMedia();
    }

    public MediaQueue getMediaQueue() {
        return mediaQueue;
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return playerState == MediaStatus.PLAYER_STATE_PAUSED;
    }

    /**
     * Returns the stored position unchanged while playing; the Cast SDK estimates it from the last
     * status plus the time elapsed since.
     */
    public long getApproximateStreamPosition() {
        return position;
    }

    /**
     * Returns the current position, so a seek to infinite leaves it unchanged; the Cast SDK
     * returns the end of the live stream's seekable range.
     */
    public long getApproximateLiveSeekableRangeEnd() {
        return position;
    }

    public void registerCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        progressListeners.put(listener, periodMs);
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    /**
     * Progress listeners are called with duration 0 on each change only, not every periodMs,
     * unlike the Cast SDK, which reports progress and duration on a timer.
     */
    private PendingResult<MediaChannelResult> changed() {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
        for (ProgressListener listener : new ArrayList<>(progressListeners.keySet())) {
            listener.onProgressUpdated(position, 0);
        }
        return new DoneResult(new ChannelResult(Status.RESULT_SUCCESS, null));
    }

    public interface MediaChannelResult extends com.google.android.gms.common.api.Result {
        MediaError getMediaError();
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    /**
     * Only onStatusUpdated is ever called in this stub; the Cast SDK also calls onMetadataUpdated
     * and onQueueStatusUpdated when metadata or queue change.
     */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onQueueStatusUpdated() {
        }
    }

    private static final class ChannelResult implements MediaChannelResult {
        private final Status status;
        private final MediaError mediaError;

        ChannelResult(Status status, MediaError mediaError) {
            this.status = status;
            this.mediaError = mediaError;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public MediaError getMediaError() {
            return mediaError;
        }
    }

    /** A request already answered: a result callback is called at once. */
    private static final class DoneResult extends PendingResult<MediaChannelResult> {
        private final MediaChannelResult result;
        private boolean canceled;

        DoneResult(MediaChannelResult result) {
            this.result = result;
        }

        @Override
        public MediaChannelResult await() {
            return result;
        }

        @Override
        public MediaChannelResult await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super MediaChannelResult> callback) {
            if (!canceled) {
                callback.onResult(result);
            }
        }

        @Override
        public void setResultCallback(ResultCallback<? super MediaChannelResult> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
