/*
 * Decodes SubRip bytes by running the engine's own SubRip parser and rewrapping its result as a
 * CueSubtitle, so cue lookups during playback go through CueSubtitle's tables.
 */
package com.bitmovin.player.core.subtitle3;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SubripDecoder
extends SimpleSubtitleDecoder {
    /**
     * One parser instance is reused for every decode call.
     */
    private com.google.android.exoplayer2.text.subrip.SubripDecoder parser = new com.google.android.exoplayer2.text.subrip.SubripDecoder();

    public SubripDecoder() {
        super("BitmovinSubripDecoder");
    }

    @Override
    protected Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        // data, length and reset are passed to the parser unchanged.
        return new CueSubtitle(parse(data, length, reset));
    }

    // The engine's SubRip parser keeps decode protected in 2.19.1; it is called by name.
    private Subtitle parse(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        try {
            // The method is looked up again on every call.
            Method decode = this.parser.getClass().getDeclaredMethod("decode", byte[].class, int.class, boolean.class);
            decode.setAccessible(true);
            return (Subtitle) decode.invoke(this.parser, data, length, reset);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof SubtitleDecoderException) {
                throw (SubtitleDecoderException) e.getCause();
            }
            throw new SubtitleDecoderException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
