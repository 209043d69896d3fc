/*
 * Empty final class that declares no fields, constants or methods.
 */
package com.bitmovin.player.core.cast;

public final class CastConstants {
}
