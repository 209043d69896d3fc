package com.bitmovin.player.core.format;

/**
 * Static helpers for deriving a format value with extra flag bits set.
 */
public final class FormatFlags {
    public static final s5.g_2 applyFlags(s5.g_2 source, int flags) {
        return copyWithFlags(source, flags);
    }

    private static final s5.g_2 copyWithFlags(s5.g_2 source, int flags) {
        // Flags are OR-ed into the existing bits, so this can only add flags and never clear one
        // already set; every other field is passed through unchanged.
        return new s5.g_2(source.a | flags, source.j, source.b, source.c, source.o);
    }
}
