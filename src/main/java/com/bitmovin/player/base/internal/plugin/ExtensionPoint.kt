package com.bitmovin.player.base.internal.plugin

import kotlin.reflect.KClass

/**
 * Holds the plugins attached to a player or a source, one per plugin class.
 */
interface ExtensionPoint {
    fun <T : Any> getPlugin(pluginClass: KClass<T>): T?

    fun registerPlugin(plugin: Any)
}
