/*
 * Posts visibility changes to run later on the view's UI thread, skipping the post when the
 * current visibility already matches.
 */
package com.bitmovin.player.ui.web.bridge

import android.view.View

private fun View.postSetInvisible() {
    if (visibility == View.INVISIBLE) return
    post { visibility = View.INVISIBLE }
}

internal fun View.setInvisible() = postSetInvisible()

private fun View.postSetVisible() {
    if (visibility == View.VISIBLE) return
    post { visibility = View.VISIBLE }
}

internal fun View.setVisible() = postSetVisible()
