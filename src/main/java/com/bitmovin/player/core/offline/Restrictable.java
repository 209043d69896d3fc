/*
 * Single boolean query that implementers answer through isRestricted.
 */
package com.bitmovin.player.core.offline;

public interface Restrictable {
    boolean isRestricted();
}
