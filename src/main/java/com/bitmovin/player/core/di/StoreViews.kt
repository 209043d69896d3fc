package com.bitmovin.player.core.di

/** Dispatches a play action on this session's store (see [dispatchPlay]). */
internal fun PlaybackComponent.dispatchPlay(eventEmitter: com.bitmovin.player.core.events.EventEmitter2) =
    dispatchPlay(this, eventEmitter)
