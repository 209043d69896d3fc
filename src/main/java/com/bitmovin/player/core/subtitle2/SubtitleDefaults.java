/*
 * Shared subtitle constants: a fixed subtitle track value and the default anchors for cue line and
 * cue position.
 */
package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.base.internal.Disposable;

public interface SubtitleDefaults extends Disposable {
    SubtitleTrack OFF_TRACK = new SubtitleTrack("", null, "off", "bitmovin-off", true, null);
    Cue.AnchorType DEFAULT_CUE_LINE_ANCHOR = Cue.AnchorType.AnchorTypeMiddle;
    /**
     * Defined from the line anchor, so the two defaults stay equal if that one changes.
     */
    Cue.AnchorType DEFAULT_CUE_POSITION_ANCHOR = DEFAULT_CUE_LINE_ANCHOR;
}
