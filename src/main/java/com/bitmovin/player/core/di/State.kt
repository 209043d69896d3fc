package com.bitmovin.player.core.di

/**
 * A piece of player state that a [ComponentRegistry] holds under its class and [id] and hands the
 * actions of type [A] to.
 */
abstract class State<A : Action>(val id: String? = null) {
    /** Applies [action]; states that reduce actions in another way leave this as it is. */
    open fun dispatch(action: A) {}
}

/** The observable and mutable values under the names some files use. */
typealias StateValue<T> = ObservableValue<T>
typealias MutableStateValue<T> = MutableObservableValue<T>

/** The player-wide state under the name the stores use. */
typealias PlayerState = PlayerStateStore2

/** The session store under the names the stores use. */
typealias PlaybackComponent = SessionComponent
typealias ThumbnailStateStore = ThumbnailComponent
