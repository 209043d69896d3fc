package com.bitmovin.player.core.internal

import com.bitmovin.player.base.internal.plugin.ExtensionPoint

/**
 * The extension point of a source, where source plugins attach.
 */
internal interface SourceExtensionPoint : ExtensionPoint
