package com.bitmovin.player.api.source

/**
 * One piece of media a player can load.
 */
interface Source {
    val sourceConfig: SourceConfig

    companion object {
        /**
         * Creates a source through the core's source factory (core/playback/SourceFactoryKt.kt).
         * That factory is bound to the media engine; in a build without it this throws
         * IllegalStateException.
         */
        @JvmStatic
        fun P(sourceConfig: SourceConfig): Source {
            val factory = try {
                Class.forName("com.bitmovin.player.core.playback.SourceFactoryKtKt")
                    .getMethod("createSource", SourceConfig::class.java)
            } catch (e: ReflectiveOperationException) {
                throw IllegalStateException("The player core is not part of this build", e)
            }
            return try {
                factory.invoke(null, sourceConfig) as Source
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw e.cause ?: e
            }
        }
    }
}
