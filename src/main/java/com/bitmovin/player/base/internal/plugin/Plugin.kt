package com.bitmovin.player.base.internal.plugin

/**
 * A plugin that attaches to a player's or a source's [ExtensionPoint].
 */
interface Plugin
