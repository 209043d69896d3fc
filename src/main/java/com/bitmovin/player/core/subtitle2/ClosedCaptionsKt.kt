package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.google.android.exoplayer2.util.MimeTypes

/** A track carried as CEA-608/708 closed captions inside the video stream. */
internal fun SubtitleTrack.isClosedCaptionsTrack(): Boolean =
    mimeType == MimeTypes.APPLICATION_CEA608 || mimeType == MimeTypes.APPLICATION_CEA708
