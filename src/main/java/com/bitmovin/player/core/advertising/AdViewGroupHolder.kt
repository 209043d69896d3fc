package com.bitmovin.player.core.advertising

import android.view.ViewGroup
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AdViewGroupHolder
/**
 * The holder of ViewGroup for Ads.
 * You can changes the ad ViewGroup dynamically.
 *
 * @param viewGroup parent ViewGroup for the AdView.
 */
constructor(
    viewGroup: ViewGroup?
) {
    // ObservableProperty calls afterChange after every assignment, even when the same ViewGroup is
    // assigned again. The listener may therefore get oldValue == newValue.
    private class ViewGroupProperty(initialValue: ViewGroup?, private val holder: AdViewGroupHolder) :
        ObservableProperty<ViewGroup?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: ViewGroup?, newValue: ViewGroup?) {
            holder.viewGroupChangeListener?.invoke(oldValue, newValue)
        }
    }

    // The constructor value does not fire the listener; only later assignments do.
    private val viewGroupDelegate: ReadWriteProperty<Any?, ViewGroup?> = ViewGroupProperty(viewGroup, this)

    /**
     * Defines the parent ViewGroup for the AdView.
     */
    var viewGroup: ViewGroup? by this.viewGroupDelegate

    /**
     * Optional ViewGroup listener which invokes when the parent ViewGroup is changed.
     */
    var viewGroupChangeListener: ((oldValue: ViewGroup?, newValue: ViewGroup?) -> Unit)? = null
}
