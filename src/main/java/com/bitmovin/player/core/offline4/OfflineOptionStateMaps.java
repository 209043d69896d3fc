/*
 * Declares a final class that has no fields or methods.
 */
package com.bitmovin.player.core.offline4;

public final class OfflineOptionStateMaps {
}
