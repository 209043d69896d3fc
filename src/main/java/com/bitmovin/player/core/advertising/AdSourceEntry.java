/*
 * Pairs an AdItemState with the wall-clock milliseconds at construction; only the state has a
 * getter.
 */
package com.bitmovin.player.core.advertising;

class AdSourceEntry {
    private AdItemState adSource;
    private long createdAt;

    AdSourceEntry(AdItemState adSource) {
        this.adSource = adSource;
        this.createdAt = System.currentTimeMillis();
    }

    public AdItemState getAdSource() {
        return adSource;
    }
}
