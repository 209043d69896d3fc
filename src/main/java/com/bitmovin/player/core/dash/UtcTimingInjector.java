/*
 * Rebuilds a DashManifest with a different UTC timing element. Every other top-level value, along
 * with the periods collected in index order into a new list, is passed unchanged to the
 * DashManifest constructor.
 */
package com.bitmovin.player.core.dash;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;

public final class UtcTimingInjector {
    public static DashManifest withUtcTiming(DashManifest manifest, UtcTimingElement utcTiming) {
        List<Period> periods = new ArrayList<>();
        // A manifest with no periods gives an empty list.
        for (int i = 0; i < manifest.getPeriodCount(); i++) {
            periods.add(manifest.getPeriod(i));
        }
        return new DashManifest(manifest.availabilityStartTimeMs, manifest.durationMs, manifest.minBufferTimeMs, manifest.dynamic, manifest.minUpdatePeriodMs, manifest.timeShiftBufferDepthMs, manifest.suggestedPresentationDelayMs, manifest.publishTimeMs, manifest.programInformation, utcTiming, manifest.serviceDescription, manifest.location, periods);
    }
}
