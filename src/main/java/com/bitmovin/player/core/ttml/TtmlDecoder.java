package com.bitmovin.player.core.ttml;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The player's TTML decoder: the engine's TTML parser does the parsing; while the region workaround
 * applies (the supplier is read at each decode), the cues drop the line, position and size their TTML
 * region gave them, so they are laid out at the default subtitle place instead of inside the region.
 */
public class TtmlDecoder extends SimpleSubtitleDecoder {
    private final com.google.android.exoplayer2.text.ttml.TtmlDecoder parser = new com.google.android.exoplayer2.text.ttml.TtmlDecoder();
    private final Function0<Boolean> regionWorkaround;

    public TtmlDecoder(Function0<Boolean> regionWorkaround) {
        super("BitmovinTtmlDecoder");
        this.regionWorkaround = regionWorkaround;
    }

    @Override
    protected Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        Subtitle subtitle = parse(data, length, reset);
        return Boolean.TRUE.equals(regionWorkaround.invoke()) ? new RegionFreeSubtitle(subtitle) : subtitle;
    }

    // The engine's TTML parser is final and keeps decode protected in 2.19.1; it is called by name.
    private Subtitle parse(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        try {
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

    /** The parsed subtitle with each cue's region placement (line, position, size) unset. */
    private static final class RegionFreeSubtitle implements Subtitle {
        private final Subtitle subtitle;

        RegionFreeSubtitle(Subtitle subtitle) {
            this.subtitle = subtitle;
        }

        @Override
        public int getNextEventTimeIndex(long timeUs) {
            return subtitle.getNextEventTimeIndex(timeUs);
        }

        @Override
        public int getEventTimeCount() {
            return subtitle.getEventTimeCount();
        }

        @Override
        public long getEventTime(int index) {
            return subtitle.getEventTime(index);
        }

        @Override
        public List<Cue> getCues(long timeUs) {
            List<Cue> cues = new ArrayList<>();
            for (Cue cue : subtitle.getCues(timeUs)) {
                cues.add(cue.buildUpon()
                        .setLine(Cue.DIMEN_UNSET, Cue.TYPE_UNSET)
                        .setLineAnchor(Cue.TYPE_UNSET)
                        .setPosition(Cue.DIMEN_UNSET)
                        .setPositionAnchor(Cue.TYPE_UNSET)
                        .setSize(Cue.DIMEN_UNSET)
                        .build());
            }
            return cues;
        }
    }
}
