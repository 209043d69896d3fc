/*
 * Shows the cast route chooser or the controller dialog from whatever Android context the launcher
 * was given. It holds that context weakly and unwraps ContextWrapper layers to reach an Activity.
 * If the Activity is a FragmentActivity, its support FragmentManager shows a dialog fragment made
 * by the factory. The current route from the route provider decides which dialog is shown, and a
 * fixed fragment tag per dialog keeps a second copy from opening.
 */
package com.bitmovin.player.core.cast

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.mediarouter.app.MediaRouteDialogFactory
import androidx.mediarouter.media.MediaRouteSelector
import java.lang.ref.WeakReference

internal class CastDialogLauncher(
    context: Context,
    dialogFactory: MediaRouteDialogFactory,
    routeSelector: MediaRouteSelector,
    routeProvider: CastRouteProvider,
) {

    /**
     * Held weakly so the launcher does not keep an Activity alive; once collected, get() returns
     * null and showRouteDialog ends in the FragmentActivity exception.
     */
    private var contextRef: WeakReference<Context> = WeakReference(context)
    private var routeProvider: CastRouteProvider = routeProvider
    private var routeSelector: MediaRouteSelector = routeSelector
    private var dialogFactory: MediaRouteDialogFactory = dialogFactory

    /**
     * Attempt to resolve the [Activity] variant of a [Context].
     */
    private fun findActivity(): Activity? {
        var context = contextRef.get()
        // Unwraps baseContext layer by layer until an Activity appears; a null or non-wrapper
        // context ends the walk with null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    /**
     * Attempt to resolve the [FragmentManager] for the current [Context].
     */
    private fun findFragmentManager(): FragmentManager? {
        val activity = findActivity()
        // A plain Activity, or no Activity at all, yields null, which showRouteDialog turns into
        // an IllegalStateException.
        return if (activity is FragmentActivity) {
            activity.supportFragmentManager
        } else {
            null
        }
    }

    /**
     * Show the default cast route chooser or controller dialog.
     *
     * @return Whether the dialog was shown.
     */
    fun showRouteDialog(): Boolean {
        val context = contextRef.get()
        // Fails only for an Activity that is finishing; a null context or a non-Activity wrapper
        // passes here and is judged by the fragment manager lookup.
        check(context !is Activity || !context.isFinishing) {
            "Invalid Context! Ensure to call BitmovinCastManager.getInstance().updateContext(…) before"
        }

        val fragmentManager = findFragmentManager()
            ?: throw IllegalStateException("The activity must be a subclass of FragmentActivity")

        val selectedRoute = routeProvider.getRouteInfo()
        // The chooser is used when no usable route is selected (the default or a Bluetooth route,
        // or one outside the selector); otherwise the controller manages the selected cast route.
        if (selectedRoute.isDefaultOrBluetooth || !selectedRoute.matchesSelector(routeSelector)) {
            // An existing fragment under this tag means the dialog is already up, so false is
            // returned and nothing new is shown.
            if (fragmentManager.findFragmentByTag(CHOOSER_FRAGMENT_TAG) != null) {
                return false
            }
            dialogFactory.onCreateChooserDialogFragment().apply {
                // The qualified this is needed because apply's receiver has its own routeSelector;
                // the chooser then lists only routes matching the launcher's selector.
                this.routeSelector = this@CastDialogLauncher.routeSelector
            }.show(fragmentManager, CHOOSER_FRAGMENT_TAG)
        } else {
            if (fragmentManager.findFragmentByTag(CONTROLLER_FRAGMENT_TAG) != null) {
                return false
            }
            dialogFactory.onCreateControllerDialogFragment().show(fragmentManager, CONTROLLER_FRAGMENT_TAG)
        }

        return true
    }

    companion object {
        /**
         * These tags are both the show tag and the lookup key for the duplicate check above.
         */
        private const val CHOOSER_FRAGMENT_TAG = "MediaRouteChooserDialogFragment"
        private const val CONTROLLER_FRAGMENT_TAG = "MediaRouteControllerDialogFragment"
    }
}
