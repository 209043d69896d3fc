/*
 * Empty final class with no members, state or behaviour.
 */
package com.bitmovin.player.core.ads;

public final class AnalyticsConstants {
}
