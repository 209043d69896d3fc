/*
 * Picks Cast media tracks out of a MediaStatus: one method keeps audio tracks, the other keeps
 * text tracks whose subtype falls in an allowed set. Both walk the same chain of status, media
 * info and track list, and fall back to an empty list wherever a link is null.
 */
package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CastTrackUtils {
    /**
     * Keeps the source order; e.g. tracks of types 2, 1, 2, 3 give a two-item list holding the
     * first and third track.
     */
    public static final List<MediaTrack> getAudioTracks(MediaStatus mediaStatus) {
        if (mediaStatus != null) {
            MediaInfo mediaInfo = mediaStatus.getMediaInfo();
            if (mediaInfo != null) {
                List<MediaTrack> mediaTracks = mediaInfo.getMediaTracks();
                if (mediaTracks != null) {
                    List<MediaTrack> audioTracks = new ArrayList<>();
                    for (MediaTrack track : mediaTracks) {
                        // 2 is the audio track type
                        if (track.getType() == 2) {
                            audioTracks.add(track);
                        }
                    }
                    return audioTracks;
                }
            }
        }
        // Reached when the status, its media info or its track list is null; the list from
        // CollectionsKt.emptyList is read-only, unlike the ArrayList returned otherwise.
        return CollectionsKt.emptyList();
    }

    public static final List<MediaTrack> getSubtitleTracks(MediaStatus mediaStatus) {
        if (mediaStatus != null) {
            MediaInfo mediaInfo = mediaStatus.getMediaInfo();
            if (mediaInfo != null) {
                List<MediaTrack> mediaTracks = mediaInfo.getMediaTracks();
                if (mediaTracks != null) {
                    List<MediaTrack> textTracks = new ArrayList<>();
                    for (MediaTrack track : mediaTracks) {
                        // 1 is the text track type
                        if (track.getType() == 1) {
                            textTracks.add(track);
                        }
                    }
                    // Second pass over the text tracks only; e.g. text subtypes 1, 3 and -1 keep
                    // the first and last track, while 3 is dropped because it is not in the set.
                    List<MediaTrack> subtitleTracks = new ArrayList<>();
                    for (MediaTrack track : textTracks) {
                        // keeps subtypes none, captions, subtitles and unknown
                        if (CollectionsKt.listOf(new Integer[]{0, 2, 1, -1}).contains(track.getSubtype())) {
                            subtitleTracks.add(track);
                        }
                    }
                    return subtitleTracks;
                }
            }
        }
        return CollectionsKt.emptyList();
    }
}
