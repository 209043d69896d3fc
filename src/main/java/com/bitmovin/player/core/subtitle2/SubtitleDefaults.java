package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.base.internal.Disposable;

public interface SubtitleDefaults extends Disposable {
    /**
     * Shared constant instance representing no subtitle selection.
     */
    SubtitleTrack OFF_TRACK = new SubtitleTrack("", null, "off", "bitmovin-off", true, null);
    Cue.AnchorType DEFAULT_ANCHOR_TYPE = Cue.AnchorType.AnchorTypeMiddle;
    /**
     * Both constants refer to the same anchor type value.
     */
    Cue.AnchorType DEFAULT_ANCHOR_TYPE_COPY = DEFAULT_ANCHOR_TYPE;
}
