/*
 * Turns an ExoPlayer track group into a player AudioTrack and reports audio tracks that were
 * filtered out. createAudioTrack takes the language, label and roles from the group's formats,
 * then lets the source's labeling config replace the label. reportFiltered sends a MediaFiltered
 * warning through the given listener. Both public methods only delegate to private helpers.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.MediaTrackRole;
import com.bitmovin.player.api.media.LabelingConfig;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.errors.SourceEventListener;
import com.bitmovin.player.core.loading.MediaSourceListKtKt;
import com.bitmovin.player.core.media.MediaTrackRolesKtKt;
import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FilteredAudioTracks {
    public static final AudioTrack createAudioTrack(TrackGroup trackGroup, SourceConfig sourceConfig, String trackId, boolean isDefault) {
        return toAudioTrack(trackGroup, sourceConfig, trackId, isDefault);
    }

    public static final void reportFiltered(final SourceEventListener sourceEventListener, final AudioTrack audioTrack) {
        emitFilteredWarning(sourceEventListener, audioTrack);
    }

    private static final AudioTrack toAudioTrack(TrackGroup trackGroup, SourceConfig sourceConfig, String trackId, boolean isDefault) {
        Object obj;
        // The group's formats are walked up to three times below, so this iterable must allow
        // repeated iteration.
        Iterable mediaSourceList = MediaSourceListKtKt.toMediaSourceList(trackGroup);
        Iterator it = mediaSourceList.iterator();
        // Takes the first format with a non-null language; if no format has one, the language
        // falls back to "unknown".
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Format) obj).language != null) {
                break;
            }
        }
        Format languageFormat = (Format) obj;
        String language = languageFormat != null ? languageFormat.language : null;
        if (language == null) {
            language = "unknown";
        }
        String label = language;
        // HLS tracks are labelled by the first format id instead of the language
        if (sourceConfig.getType() == SourceType.Hls) {
            Iterator idIterator = mediaSourceList.iterator();
            while (true) {
                if (!idIterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = idIterator.next();
                if (((Format) obj).id != null) {
                    break;
                }
            }
            Format idFormat = (Format) obj;
            // If no format has an id, the HLS label is empty rather than the language.
            label = idFormat != null && idFormat.id != null ? idFormat.id : "";
        }
        // Roles come from the first format with a non-null id, not from the one that gave the
        // language. For formats [language null, id "a1"] and [language "en", id "a2"], the
        // language is "en", but roles are read from "a1", and an HLS label would also be "a1".
        Iterator it2 = mediaSourceList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            if (((Format) obj).id != null) {
                break;
            }
        }
        Format roleFormat = (Format) obj;
        List<MediaTrackRole> roles = roleFormat != null ? MediaTrackRolesKtKt.toMediaTrackRoles(roleFormat) : null;
        // With no such format the track gets an empty role list instead of null.
        if (roles == null) {
            roles = CollectionsKt.emptyList();
        }
        final AudioTrack audioTrack = new AudioTrack("", label, trackId, isDefault, language, roles);
        // A labeler from the source's labeling config may replace the label. It is handed the
        // track built above, and a null result keeps the derived label.
        final LabelingConfig.Labeler<AudioTrack> audioLabeler = sourceConfig.getLabelingConfig().getAudioTrackLabeler();
        String trackLabel = audioLabeler != null ? audioLabeler.getLabelFor(audioTrack) : null;
        if (trackLabel == null) {
            trackLabel = audioTrack.getLabel();
        }
        // Rebuilds the track, copying every field from the first one and putting in the chosen
        // label.
        return buildTrack(audioTrack, audioTrack.getUrl(), trackLabel, audioTrack.getId(), audioTrack.isDefault(), audioTrack.getRoles(), audioTrack.getLang());
    }

    private static final AudioTrack buildTrack(AudioTrack track, String url, String label, String id, boolean isDefault, List<MediaTrackRole> roles, String language) {
        return new AudioTrack(url, label, id, isDefault, language, roles);
    }

    private static final void emitFilteredWarning(final SourceEventListener sourceEventListener, final AudioTrack audioTrack) {
        // The message includes the track's language, which reads "unknown" for tracks built by
        // createAudioTrack from formats with no language.
        sourceEventListener.onWarning(new SourceEvent.Warning(SourceWarningCode.MediaFiltered, "An audio track for language " + audioTrack.getLang() + " was filtered out of the source"));
    }
}
