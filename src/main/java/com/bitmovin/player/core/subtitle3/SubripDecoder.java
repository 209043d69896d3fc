package com.bitmovin.player.core.subtitle3;

import u6.h_2;
import u6.i_2;

/**
 * Parses the given bytes and wraps the cues so lookups go through CueSubtitle.
 */
public class SubripDecoder
extends h_2 {
    private a7.a_2 parser = new a7.a_2();

    public SubripDecoder() {
        super("BitmovinSubripDecoder");
    }

    @Override
    protected i_2 A(byte[] data, int length, boolean reset) {
        return new CueSubtitle(this.parser.A(data, length, reset));
    }
}
