package com.bitmovin.player.core.media3;

/**
 * One SCTE tag of an HLS media playlist: its comma-separated attribute text and its time in
 * microseconds. 2.19.1's playlist parser keeps no SCTE tags, so this holds what
 * {@link MetadataConverter#parseScteMetadata} reads.
 */
public final class ScteTag {
    public final String attributes;
    public final long timeUs;

    public ScteTag(String attributes, long timeUs) {
        this.attributes = attributes;
        this.timeUs = timeUs;
    }
}
