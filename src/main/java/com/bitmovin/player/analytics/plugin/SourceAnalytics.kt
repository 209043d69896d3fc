/*
 * Per-source analytics plugin holding the source, its metadata and an optional listener;
 * setListener pushes source and metadata to a non-null listener before storing it. On each Load
 * event, a warning is emitted when no listener is set yet the metadata differs from the default.
 */
package com.bitmovin.player.analytics.plugin

import com.bitmovin.player.api.analytics.SourceAnalyticsApi
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.base.internal.plugin.Plugin
import com.bitmovin.player.core.internal.InternalEventEmitter
import metadata.SourceMetadata

public class SourceAnalytics internal constructor(
    private val source: Source,
    private val sourceMetadata: SourceMetadata,
    internalEventEmitter: InternalEventEmitter<SourceEvent>
) : Plugin, SourceAnalyticsApi {
    /**
     * Set on SourceAdded and reset to null on SourceRemoved by the handlers; read on each Load.
     */
    private var listener: AnalyticsListener? = null

    init {
        internalEventEmitter.on(SourceEvent.Load::class) {
            // Relies on SourceMetadata equality: metadata equal to a default instance counts as
            // none and never warns.
            if (listener == null && sourceMetadata != SourceMetadata()) {
                internalEventEmitter.emit(
                    SourceEvent.Warning(
                        SourceWarningCode.IncorrectApiUsage,
                        "Source has analytics metadata but the player was created " +
                            "without analytics. No analytics events will be sent."
                    )
                )
            }
        }
    }

    public fun asAnalyticsApi(): SourceAnalyticsApi = this

    internal fun setListener(listener: AnalyticsListener?) {
        // if we're setting a listener, directly call it to set the source and metadata
        listener?.attachSource(source, sourceMetadata)
        this.listener = listener
    }

    internal fun getListener(): AnalyticsListener? = listener
}
