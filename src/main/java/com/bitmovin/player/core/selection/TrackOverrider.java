package com.bitmovin.player.core.selection;

import e7.n_2;
import e7.u_2;

import i6.z_2;

/**
 * Returns the parameters to use for one period of a source; returning the input keeps them as they
 * are.
 */
public interface TrackOverrider {
    n_2.d_2 adjust(n_2.d_2 parameters, String sourceId, z_2 period, u_2.a_2 mappingInfo);
}
