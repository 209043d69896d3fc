/*
 * Interface that declares no methods.
 */
package com.bitmovin.player.core.offline5;

public interface OfflineListener {
}
