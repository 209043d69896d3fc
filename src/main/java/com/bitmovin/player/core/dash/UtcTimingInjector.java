package com.bitmovin.player.core.dash;

import java.util.ArrayList;
import java.util.List;

import m6.o_2;

public final class UtcTimingInjector {
    /**
     * Returns a new manifest that matches the input except for its UTC timing element. The periods
     * are copied into a new list.
     */
    public static m6.c_2 withUtcTiming(m6.c_2 manifest, o_2 utcTiming) {
        List<m6.g_2> periods = new ArrayList<>();
        for (int i = 0; i < manifest.e(); i++) {
            periods.add(manifest.d(i));
        }
        return new m6.c_2(manifest.a, manifest.b, manifest.c, manifest.d, manifest.e, manifest.f, manifest.g, manifest.h, manifest.l, utcTiming, manifest.j, manifest.k, periods);
    }
}
