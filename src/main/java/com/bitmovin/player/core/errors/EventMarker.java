/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.bitmovin.player.core.errors;

public interface EventMarker {
}
