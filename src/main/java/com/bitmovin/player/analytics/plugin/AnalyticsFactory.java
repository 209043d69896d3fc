/*
 * Empty final class with no members, state or behaviour.
 */
package com.bitmovin.player.analytics.plugin;

public final class AnalyticsFactory {

}
