package com.bitmovin.player.core.subtitle3;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;

/**
 * Parses the given bytes and wraps the cues so lookups go through CueSubtitle.
 */
public class SubripDecoder
extends SimpleSubtitleDecoder {
    private com.google.android.exoplayer2.text.subrip.SubripDecoder parser = new com.google.android.exoplayer2.text.subrip.SubripDecoder();

    public SubripDecoder() {
        super("BitmovinSubripDecoder");
    }

    @Override
    protected Subtitle decode(byte[] data, int length, boolean reset) {
        return new CueSubtitle(this.parser.decode(data, length, reset));
    }
}
