/*
 * Looks up the audio or video quality list for one media source in a SourceStore. Both lookups
 * scan the period ids keyed in the store's availability map and take the first one that matchesKey
 * accepts for the given MediaSourceKey. Audio then narrows the result to the selected audio track
 * for that period, returning null if no period matched or nothing is selected. Video returns the
 * matched period's list, or falls back to the first entry in the map.
 */
package com.bitmovin.player.core.quality2;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.audioquality.AudioQualitySource;
import com.bitmovin.player.core.di.SourceStore;
import com.bitmovin.player.core.loading.CombinedPeriodId;
import com.bitmovin.player.core.loading.MediaSourceKey;
import com.bitmovin.player.core.loading.MediaSourceStateKtKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class TrackQualitiesKt {

    public static final List<AudioQuality> getAudioQualities(SourceStore sourceStore, MediaSourceKey mediaSourceKey) {
        return findAudioQualities(sourceStore, mediaSourceKey);
    }

    public static final List<VideoQuality> getVideoQualities(SourceStore sourceStore, MediaSourceKey mediaSourceKey) {
        return findVideoQualities(sourceStore, mediaSourceKey);
    }


    private static final List<AudioQuality> findAudioQualities(SourceStore sourceStore, MediaSourceKey mediaSourceKey) {
        Iterator iterator = ((Map)sourceStore.getAvailableAudio().getValue()).keySet().iterator();

        Object candidate;
        // The do-while stops at the first matching key, or sets candidate to null and breaks once
        // the keys run out; with keys [p1, p2] where only p2 matches, candidate ends as p2.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while(!MediaSourceStateKtKt.matchesKey((CombinedPeriodId)candidate, mediaSourceKey));

        CombinedPeriodId periodId = (CombinedPeriodId)candidate;

        if (periodId == null) {
            return null;
        } else {
            // Two maps keyed by the same period id are read: the selected-audio map gives the
            // track, and the availability map nests a per-track quality list under that period.
            AudioQualitySource selectedAudio = (AudioQualitySource)((Map)sourceStore.getSelectedAudio().getValue()).get(periodId);
            if (selectedAudio == null) {
                return null;
            } else {
                Map qualitiesByTrack = (Map)((Map)sourceStore.getAvailableAudio().getValue()).get(periodId);
                return qualitiesByTrack != null ? (List)qualitiesByTrack.get(selectedAudio.getAudioTrack()) : null;
            }
        }
    }

    private static final List<VideoQuality> findVideoQualities(SourceStore sourceStore, MediaSourceKey mediaSourceKey) {
        Iterator iterator = ((Map)sourceStore.getAvailableVideoQualities().getValue()).keySet().iterator();

        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while(!MediaSourceStateKtKt.matchesKey((CombinedPeriodId)candidate, mediaSourceKey));

        CombinedPeriodId periodId = (CombinedPeriodId)candidate;
        Map qualitiesByPeriod = (Map)sourceStore.getAvailableVideoQualities().getValue();
        // With no match the caller still gets a list if any period has video qualities, whereas
        // the audio lookup returns null in the same case.
        if (periodId == null) {
            // No matching period: fall back to the first available entry
            Pair firstEntry = (Pair) CollectionsKt.firstOrNull(MapsKt.toList(qualitiesByPeriod));
            return firstEntry != null ? (List)firstEntry.getSecond() : null;
        } else {
            return (List)qualitiesByPeriod.get(periodId);
        }
    }
}
