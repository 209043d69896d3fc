/*
 * Extends the default track selector so that each period's selection can be reshaped by a
 * TrackOverrider and adaptive selections can carry audio and video evaluators. selectAllTracks
 * records the mapped track info, and the wrapping selection factory, the first step that sees the
 * period and timeline, reads it back, asks M for that period's parameters and rewrites the
 * definitions before the real factory builds selections. p runs the full selection and then hands
 * the evaluators to any EvaluatedTrackSelection results. The remaining helpers look up role lists,
 * forward metadata and filter emsg formats by scheme id.
 */
package com.bitmovin.player.core.selection;

import android.util.Pair;

import com.bitmovin.player.core.exoplayer.ExoTimelineKt;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.primitives.Ints;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EmsgTrackSelector extends DefaultTrackSelector {
    private TrackOverrider manifestTransformer;
    private EvaluatedTrackSelection.Evaluator videoEvaluator;
    private EvaluatedTrackSelection.Evaluator audioEvaluator;
    private MetadataListener metadataListener;
    private Map<String, List<String>> roleMap;
    private Map<String, List<String>> roleMapOverride;
    /**
     * Mapping from the latest selectAllTracks call; PeriodOverrides reads it, and it is never
     * cleared, so it always reflects the most recent selection run.
     */
    private MappingTrackSelector.MappedTrackInfo selectingTrackInfo;

    public interface MetadataListener {
        void onMetadata(String groupId, Format format);
    }

    public EmsgTrackSelector(ExoTrackSelection.Factory builder) {
        this(new PeriodOverrides(builder));
    }

    private EmsgTrackSelector(PeriodOverrides factory) {
        super(DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, factory);
        // The factory is built before super and cannot refer to this until the constructor body,
        // so the link back is set here.
        factory.selector = this;
    }

    // 2.19.1 makes selectTracks final: the mapping is kept here for the per-period hook M, which runs
    // in the selection factory, the first call that sees the period and timeline
    @Override
    protected ExoTrackSelection.Definition[] selectAllTracks(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int[][][] rendererFormatSupports, int[] rendererMixedMimeTypeSupports, DefaultTrackSelector.Parameters params) throws ExoPlaybackException {
        this.selectingTrackInfo = mappedTrackInfo;
        return super.selectAllTracks(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeSupports, params);
    }

    // Applies the period's parameters from M (overrides, disabled renderers) to the definitions; an
    // override with no indices keeps its whole group to adapt within.
    private static final class PeriodOverrides implements ExoTrackSelection.Factory {
        private final ExoTrackSelection.Factory factory;
        private EmsgTrackSelector selector;

        PeriodOverrides(ExoTrackSelection.Factory factory) {
            this.factory = factory;
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter, MediaSource.MediaPeriodId periodId, Timeline timeline) {
            // Without a recorded mapping or a transformer, the definitions pass through unchanged.
            MappingTrackSelector.MappedTrackInfo info = selector.selectingTrackInfo;
            if (info != null && selector.manifestTransformer != null) {
                DefaultTrackSelector.Parameters parameters = selector.M(periodId, timeline, info);
                for (int i = 0; i < info.getRendererCount(); i++) {
                    for (TrackSelectionOverride override : parameters.overrides.values()) {
                        // An override applies to renderer i only when its type matches and its
                        // group is among that renderer's groups; if several match, the last in the
                        // map's iteration order wins.
                        if (override.getType() == info.getRendererType(i) && info.getTrackGroups(i).indexOf(override.mediaTrackGroup) != -1) {
                            // Example: a group of 3 with no indices gives [0, 1, 2], so adaptation
                            // spans the whole group; indices [2] give just [2].
                            int[] tracks = override.trackIndices.isEmpty() ? new int[override.mediaTrackGroup.length] : Ints.toArray(override.trackIndices);
                            for (int t = 0; override.trackIndices.isEmpty() && t < tracks.length; t++) tracks[t] = t;
                            definitions[i] = new ExoTrackSelection.Definition(override.mediaTrackGroup, tracks);
                        }
                    }
                    // Runs after the overrides, so a disabled renderer or track type ends with a
                    // null definition even when an override matched it.
                    if (parameters.getRendererDisabled(i) || parameters.disabledTrackTypes.contains(info.getRendererType(i))) {
                        definitions[i] = null;
                    }
                }
            }
            return factory.createTrackSelections(definitions, bandwidthMeter, periodId, timeline);
        }
    }

    // returns the format id without its ":emsg" suffix, or null for non-emsg formats
    private static String parseEmsgSchemeId(Format format) {
        String id;
        if ("application/x-emsg".equals(format.sampleMimeType) && (id = format.id) != null && id.endsWith(":emsg")) {
            String schemeId = format.id;
            // Example: "ev1:emsg" loses its last 5 characters and yields "ev1".
            return schemeId.substring(0, schemeId.length() - 5);
        }
        return null;
    }

    protected List<String> H(String role) {
        // Reads the override role map, so setRoleMapOverride must have supplied one; an unknown
        // role gives an empty list.
        List<String> list = this.roleMapOverride.get(role);
        return list == null ? Collections.emptyList() : list;
    }

    protected DefaultTrackSelector.Parameters M(MediaSource.MediaPeriodId periodId, Timeline timeline, MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        String sourceIdForMediaPeriod;

        DefaultTrackSelector.Parameters parameters = getParameters();
        // Periods whose source id cannot be found, or calls without a transformer, get the
        // selector's current parameters as they are.
        if ((sourceIdForMediaPeriod = ExoTimelineKt.getSourceIdForMediaPeriod(timeline, periodId)) != null) {
            TrackOverrider trackOverrider = this.manifestTransformer;
            return trackOverrider != null ? trackOverrider.adjust(parameters, sourceIdForMediaPeriod, periodId, mappedTrackInfo) : parameters;
        }
        return parameters;
    }

    protected List<String> P(String role) {
        // Same lookup against the base role map, which setRoleMap must have supplied.
        List<String> list = this.roleMap.get(role);
        return list == null ? Collections.emptyList() : list;
    }

    protected void d0(String groupID, Format metadata) {
        MetadataListener metadataListener = this.metadataListener;
        // With no listener set, the metadata is dropped.
        if (metadataListener != null) {
            metadataListener.onMetadata(groupID, metadata);
        }
    }

    protected boolean o0(Format format, String primarySchemeId, String secondarySchemeId) {
        String parseEmsgSchemeId = parseEmsgSchemeId(format);
        boolean isEmsg = parseEmsgSchemeId != null;
        // True only for emsg formats whose scheme id equals neither given id: "ev1:emsg" with ids
        // "ev1" and "ev2" gives false, with "ev2" and null gives true, and a non-emsg format gives
        // false.
        return isEmsg && !parseEmsgSchemeId.equals(primarySchemeId) && !parseEmsgSchemeId.equals(secondarySchemeId);
    }

    protected Pair<RendererConfiguration[], ExoTrackSelection[]> p(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int[][][] rendererFormatSupports, int[] rendererMixedMimeTypeSupports, MediaSource.MediaPeriodId periodId, Timeline timeline, Boolean skipEvaluators) throws ExoPlaybackException {
        Pair<RendererConfiguration[], ExoTrackSelection[]> selections = super.selectTracks(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeSupports, periodId, timeline);
        // When skipped, no evaluator is assigned by this call.
        if (skipEvaluators) {
            return selections;
        }
        for (int i = 0; i < selections.second.length; i++) {
            if (selections.second[i] instanceof EvaluatedTrackSelection) {
                // Renderer type 1 receives the audio evaluator and type 2 the video evaluator;
                // selections for other types are left alone.
                int rendererType = mappedTrackInfo.getRendererType(i);
                if (rendererType != 1) {
                    if (rendererType == 2) {
                        ((EvaluatedTrackSelection) selections.second[i]).setEvaluator(this.videoEvaluator);
                    }
                } else {
                    ((EvaluatedTrackSelection) selections.second[i]).setEvaluator(this.audioEvaluator);
                }
            }
        }
        return selections;
    }

    public void resetSelection() {
        // Makes the player run track selection again, which passes through the override and
        // evaluator steps above.
        super.invalidate();
    }

    public void setVideoEvaluator(EvaluatedTrackSelection.Evaluator evaluator) {
        this.videoEvaluator = evaluator;
    }

    public void setMetadataListener(MetadataListener listener) {
        this.metadataListener = listener;
    }

    public void setManifestTransformer(TrackOverrider transformer) {
        this.manifestTransformer = transformer;
    }

    public void addRoleOverride(String adaptationSetRole, List<String> internalTypes) {
        this.roleMapOverride.put(adaptationSetRole, internalTypes);
    }

    public void setRoleMapOverride(Map<String, List<String>> roleMap) {
        // Stored by reference, so later addRoleOverride calls write into the caller's map;
        // setRoleMap behaves the same for addRole.
        this.roleMapOverride = roleMap;
    }

    public void addRole(String adaptationSetRole, List<String> internalTypes) {
        this.roleMap.put(adaptationSetRole, internalTypes);
    }

    public void setRoleMap(Map<String, List<String>> roleMap) {
        this.roleMap = roleMap;
    }
}
