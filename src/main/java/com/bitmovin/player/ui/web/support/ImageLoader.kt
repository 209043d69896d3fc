/*
 * Loads a bitmap on the IO dispatcher from either an http/https URL or a path inside the app's
 * assets, returning null instead of throwing.
 */
package com.bitmovin.player.ui.web.support

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.URLUtil
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal suspend fun loadBitmap(assets: AssetManager, path: String): Bitmap? = withContext(Dispatchers.IO) {
    // Throws CancellationException if the caller was cancelled before any I/O starts.
    ensureActive()

    if (path.isEmpty()) {
        return@withContext null
    }

    var inputStream: InputStream? = null
    try {
        // Any path that is not http/https is opened from the assets.
        if (URLUtil.isNetworkUrl(path)) {
            val url = URL(path)
            val connection = url.openConnection()
            inputStream = connection.getInputStream()
            BitmapFactory.decodeStream(inputStream)
        } else {
            inputStream = assets.open(path)
            BitmapFactory.decodeStream(inputStream)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        inputStream?.close()
    }
}
