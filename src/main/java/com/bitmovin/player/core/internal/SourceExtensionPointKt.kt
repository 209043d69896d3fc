package com.bitmovin.player.core.internal

import com.bitmovin.player.api.source.Source

/**
 * The extension point of a source; the core's sources are their own extension point.
 */
internal fun Source.extensionPoints(): SourceExtensionPoint = this as SourceExtensionPoint
