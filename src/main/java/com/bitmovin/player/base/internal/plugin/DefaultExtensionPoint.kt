package com.bitmovin.player.base.internal.plugin

import kotlin.reflect.KClass

/**
 * Keeps the registered plugins in memory; a plugin registered again replaces the one of its class.
 */
class DefaultExtensionPoint : ExtensionPoint {
    private val plugins = mutableMapOf<KClass<*>, Any>()

    override fun <T : Any> getPlugin(pluginClass: KClass<T>): T? =
        plugins[pluginClass]?.let { pluginClass.java.cast(it) }

    override fun registerPlugin(plugin: Any) {
        plugins[plugin::class] = plugin
    }
}
