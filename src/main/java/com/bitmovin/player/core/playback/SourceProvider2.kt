/*
 * Resolves sources for the player: the active id comes from the session store's playback state,
 * and sources are looked up by id in the registry.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.core.di.SessionComponent

internal class SourceProvider2(
    private val store: SessionComponent,
    private val sourceRegistry: SourceRegistry,
) : SourceProvider {

    override fun getActiveSource(): InternalSource =
        getActiveSourceOrNull() ?: throw IllegalStateException("There is no active source")

    override fun getActiveSourceOrNull(): InternalSource? =
        findSource(store.playbackState.activeSourceId.value)

    /**
     * Throws NoSuchElementException when no registered source has the id; with duplicate ids the
     * first match wins.
     */
    override fun getSource(id: String): InternalSource =
        sourceRegistry.sources.first { it.id == id }

    override fun getAllSources(): List<InternalSource> =
        store.playbackState.sourceIds.value.map(::getSource)

    override fun findSource(id: String): InternalSource? =
        sourceRegistry.sources.firstOrNull { it.id == id }
}
