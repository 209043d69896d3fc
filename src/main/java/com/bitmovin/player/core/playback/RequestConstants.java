/*
 * Declares no members, fields or methods; the class body is empty.
 */
package com.bitmovin.player.core.playback;

public final class RequestConstants {
}
