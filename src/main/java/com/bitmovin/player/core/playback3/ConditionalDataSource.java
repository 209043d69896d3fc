package com.bitmovin.player.core.playback3;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;

import kotlin.jvm.functions.Function0;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The player's TTML decoder (what subtitle.TextDecoderFactory builds for TTML): 2.19.1's
 * TtmlDecoder is final, so it is held and its protected decode is called by name.
 */
public class ConditionalDataSource extends SimpleSubtitleDecoder {
    private final Function0<Boolean> enabled;
    private final com.google.android.exoplayer2.text.ttml.TtmlDecoder engineDecoder = new com.google.android.exoplayer2.text.ttml.TtmlDecoder();

    public ConditionalDataSource(Function0<Boolean> enabled) {
        super("BitmovinTtmlDecoder");
        this.enabled = enabled;
    }

    /**
     * Adds nothing to the base decode; every call is passed straight through.
     */
    @Override
    public Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        return engineDecode(data, length, reset);
    }

    // 2.19.1 has no hook that reads this flag (the region workaround of the product's engine).
    protected boolean isEnabled() {
        // Re-evaluated on every call, so the result can change between calls without rebuilding
        // the source.
        return this.enabled.invoke().booleanValue();
    }

    private Subtitle engineDecode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        try {
            Method decode = engineDecoder.getClass().getDeclaredMethod("decode", byte[].class, int.class, boolean.class);
            decode.setAccessible(true);
            return (Subtitle) decode.invoke(engineDecoder, data, length, reset);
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
