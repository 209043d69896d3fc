package com.bitmovin.player.core.di

/**
 * Store wrapper that registers the given source state and exposes it by its id.
 */
class SourceStateStore(
    private val store: PlaybackComponent,
    sourceState: SourceStore,
) : ThumbnailStateStore, PlaybackComponent by store {
    /**
     * Checked before init registers the state, so a null id fails without touching the store.
     */
    private val sourceId: String = requireNotNull(sourceState.id) { "SourceState.id must not be null" }

    init {
        store.addState(sourceState)
    }

    /**
     * Resolved by the id captured at construction, not by reading the id again.
     */
    override fun getSourceState(): SourceStore =
        store.resolve(SourceStore::class, sourceId)
}
