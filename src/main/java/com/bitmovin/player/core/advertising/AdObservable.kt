package com.bitmovin.player.core.advertising

/**
 * AdObservable to manage the observers of the ad ViewGroup.
 */
internal interface AdObservable {

    var observers: List<AdViewGroupUpdater>

    /**
     * Adds a new observer to [observers].
     */
    fun addObserver(observer: AdViewGroupUpdater) {
        // Builds a new list instead of mutating. Adding the same observer twice keeps both
        // entries.
        observers = observers + observer
    }
}
