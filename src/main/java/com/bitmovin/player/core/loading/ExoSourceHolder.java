package com.bitmovin.player.core.loading;

/**
 * Exposes the wrapped j5.v_2 source alongside the j5.x_2 contract.
 */
public interface ExoSourceHolder extends j5.x_2 {
    j5.v_2 getSource();
}
