/*
 * Final class with no declared members or behaviour.
 */
package com.bitmovin.player.core.offline5;

public final class OfflineHelper {
}
