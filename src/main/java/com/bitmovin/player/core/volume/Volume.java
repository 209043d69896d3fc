/*
 * Immutable value pairing an integer volume with a mute flag, with data-class style copy,
 * equality, hashing and toString.
 */
package com.bitmovin.player.core.volume;

public final class Volume {
    private final boolean isMuted;
    private final int value;

    public Volume(int value, boolean isMuted) {
        this.value = value;
        this.isMuted = isMuted;
    }

    /**
     * Each set mask bit keeps the current field instead of the passed argument, bit 1 for value
     * and bit 2 for isMuted; mask 1 on Volume(50, false) with arguments (0, true) yields
     * Volume(50, true). The marker argument is ignored.
     */
    public static Volume copy$default(Volume volume, int value, boolean isMuted, int mask, Object marker) {
        if ((mask & 1) != 0) {
            value = volume.value;
        }
        if ((mask & 2) != 0) {
            isMuted = volume.isMuted;
        }
        return volume.copy(value, isMuted);
    }

    public final int getValue() {
        return this.value;
    }

    public final Volume copy(int value, boolean isMuted) {
        return new Volume(value, isMuted);
    }

    public final boolean getIsMuted() {
        return this.isMuted;
    }

    /** The mute flag under the name its Kotlin callers use. */
    public final boolean getMuted() {
        return this.isMuted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Volume)) {
            return false;
        }
        Volume volume = (Volume) obj;
        // Two volumes are equal only when both the value and the mute flag match.
        return this.value == volume.value && this.isMuted == volume.isMuted;
    }

    @Override
    public int hashCode() {
        // The hash is value times 31, plus 1 when muted: Volume(10, true) gives 311.
        int valueHash = Integer.hashCode(this.value) * 31;
        int mutedHash = this.isMuted ? 1 : 0;
        return valueHash + mutedHash;
    }

    @Override
    public String toString() {
        return "Volume(value=" + this.value + ", isMuted=" + this.isMuted + ")";
    }
}
