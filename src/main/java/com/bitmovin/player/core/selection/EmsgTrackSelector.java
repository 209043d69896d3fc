package com.bitmovin.player.core.selection;

import android.util.Pair;

import com.bitmovin.player.core.exoplayer.ExoTimelineKt;
import com.google.android.exoplayer2.a4_2;
import com.google.android.exoplayer2.n1_2;
import com.google.android.exoplayer2.q3_2;

import e7.n_2;
import e7.s_2;
import e7.u_2;

import i6.a0;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Track selector that filters emsg metadata tracks by scheme id, applies per-source track
 * overrides and hands evaluators to the audio and video selections.
 */
public class EmsgTrackSelector extends n_2 {
    private TrackOverrider manifestTransformer;
    private EvaluatedTrackSelection.Evaluator videoEvaluator;
    private EvaluatedTrackSelection.Evaluator audioEvaluator;
    private MetadataListener metadataListener;
    private Map<String, List<String>> roleMap;
    private Map<String, List<String>> roleMapOverride;

    public interface MetadataListener {
        void onMetadata(String groupId, n1_2 format);
    }

    public EmsgTrackSelector(s_2.b_2 builder) {
        super(n_2.d_2.p5, builder);
    }

    // returns the format id without its ":emsg" suffix, or null for non-emsg formats
    private static String parseEmsgSchemeId(n1_2 format) {
        String id;
        if ("application/x-emsg".equals(format.l) && (id = format.a) != null && id.endsWith(":emsg")) {
            String schemeId = format.a;
            return schemeId.substring(0, schemeId.length() - 5);
        }
        return null;
    }

    /**
     * The role maps must be set before selection runs; there is no null check on the map itself.
     */
    @Override
    protected List<String> H(String role) {
        List<String> list = this.roleMapOverride.get(role);
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * The override hook runs only when the timeline maps this period to a source id and a
     * transformer is set; otherwise the superclass parameters are returned unchanged.
     */
    @Override
    protected n_2.d_2 M(a0.b_2 periodId, a4_2 timeline, u_2.a_2 mappedTrackInfo) {
        String sourceIdForMediaPeriod;

        n_2.d_2 parameters = super.M(periodId, timeline, mappedTrackInfo);
        if ((sourceIdForMediaPeriod = ExoTimelineKt.getSourceIdForMediaPeriod(timeline, periodId)) != null) {
            TrackOverrider trackOverrider = this.manifestTransformer;
            return trackOverrider != null ? trackOverrider.adjust(parameters, sourceIdForMediaPeriod, periodId, mappedTrackInfo) : parameters;
        }
        return parameters;
    }

    @Override
    protected List<String> P(String role) {
        List<String> list = this.roleMap.get(role);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    protected void d0(String groupID, n1_2 metadata) {
        MetadataListener metadataListener = this.metadataListener;
        if (metadataListener != null) {
            metadataListener.onMetadata(groupID, metadata);
        }
    }

    /**
     * True only for emsg formats whose scheme matches neither given scheme id; non-emsg formats
     * are never reported here.
     */
    @Override
    protected boolean o0(n1_2 format, String primarySchemeId, String secondarySchemeId) {
        String parseEmsgSchemeId = parseEmsgSchemeId(format);
        boolean z = parseEmsgSchemeId != null;
        return (!z || parseEmsgSchemeId.equals(primarySchemeId) || parseEmsgSchemeId.equals(secondarySchemeId)) ? false : true;
    }

    /**
     * Renderer type 1 gets the audio evaluator and type 2 the video evaluator; other renderers
     * keep whatever evaluator they had.
     */
    @Override
    protected Pair<q3_2[], s_2[]> p(u_2.a_2 mappedTrackInfo, int[][][] rendererFormatSupports, int[] rendererMixedMimeTypeSupports, a0.b_2 periodId, a4_2 timeline, Boolean skipEvaluators) {
        Pair<q3_2[], s_2[]> selections = super.p(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeSupports, periodId, timeline, skipEvaluators);
        // Unboxed directly, so a null flag throws.
        if (skipEvaluators) {
            return selections;
        }
        for (int i = 0; i < selections.second.length; i++) {
            if (selections.second[i] instanceof EvaluatedTrackSelection) {
                int rendererType = mappedTrackInfo.e(i);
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
        super.e();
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

    /**
     * Mutates the map passed to setRoleMapOverride, so that map must be mutable and set first.
     */
    public void addRoleOverride(String adaptationSetRole, List<String> internalTypes) {
        this.roleMapOverride.put(adaptationSetRole, internalTypes);
    }

    public void setRoleMapOverride(Map<String, List<String>> roleMap) {
        this.roleMapOverride = roleMap;
    }

    /**
     * Mutates the map passed to setRoleMap, so that map must be mutable and set first.
     */
    public void addRole(String adaptationSetRole, List<String> internalTypes) {
        this.roleMap.put(adaptationSetRole, internalTypes);
    }

    public void setRoleMap(Map<String, List<String>> roleMap) {
        this.roleMap = roleMap;
    }
}
