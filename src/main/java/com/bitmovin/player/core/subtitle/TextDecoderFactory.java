package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.core.subtitle3.SubripDecoder;
import com.bitmovin.player.core.ttml.TtmlDecoder;
import com.google.android.exoplayer2.Format;

import kotlin.jvm.functions.Function0;

import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;

/**
 * Builds subtitle decoders, routing TTML and SubRip to the player's own decoders and every other
 * format to the default factory.
 */
public class TextDecoderFactory implements SubtitleDecoderFactory {

    private final Function0<Boolean> enabledSupplier;

    public TextDecoderFactory(Function0<Boolean> enabledSupplier) {
        this.enabledSupplier = enabledSupplier;
    }

    @Override
    public boolean supportsFormat(Format format) {
        // Must accept every MIME type that createDecoder handles itself, or those formats would
        // never reach it.
        return "application/ttml+xml".equals(format.sampleMimeType) ||
                "application/x-subrip".equals(format.sampleMimeType) ||
                SubtitleDecoderFactory.DEFAULT.supportsFormat(format);

    }

    @Override
    public SubtitleDecoder createDecoder(Format format) {

        // A null MIME type throws here, because a String switch dereferences its argument.
        switch (format.sampleMimeType) {
            case "application/x-subrip":
                return new SubripDecoder();
            case "application/ttml+xml":
                // The supplier is handed over unread, so each decoder reads its current value
                // rather than one fixed at creation.
                return new TtmlDecoder(enabledSupplier);
            default:
                return SubtitleDecoderFactory.DEFAULT.createDecoder(format);
        }

    }
}
