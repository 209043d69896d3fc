/*
 * Loads the raw bytes of a thumbnail track from a network URL, an app asset or a local file,
 * running on the IO dispatcher. The result is Success with the bytes, or Failure carrying a
 * ThumbnailLoadingFailed warning. The form of the URL picks the source, and each open runs through
 * runIfActive. The stream is then read fully and closed in one place. I/O errors and cancellation
 * are caught and returned as Failure results rather than thrown.
 */
package com.bitmovin.player.core.thumbnail3

import android.content.res.AssetManager
import android.net.Uri
import android.webkit.URLUtil
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.media2.UriUtil
import com.google.android.exoplayer2.util.Util
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(DefaultThumbnailLoader::class.java)

class DefaultThumbnailLoader(
    private val asset: AssetManager,
    private val scopeProvider: ScopeProvider,
) : ThumbnailTrackLoader {

    override suspend fun load(url: String): ThumbnailLoaderResult = withContext(scopeProvider.dispatcherProvider.ioDispatcher) {
        // An empty URL fails at once without touching any source.
        if (url.isEmpty()) {
            return@withContext ThumbnailLoaderResult.Failure(
                SourceEvent.Warning(
                    SourceWarningCode.ThumbnailLoadingFailed,
                    "Could not load thumbnail track",
                ),
            )
        }

        try {
            val stream = when {
                URLUtil.isNetworkUrl(url) -> runIfActive {
                    val urlConnection = UriUtil.toUrl(url).openConnection()
                    // Only the connect timeout is set, at 10 seconds (10 * 1000 ms); no read
                    // timeout is set here.
                    urlConnection.connectTimeout = 10 * 1000
                    urlConnection.getInputStream()
                }
                URLUtil.isAssetUrl(url) -> runIfActive {
                    // The asset manager expects a path relative to the assets folder
                    asset.open(url.removePrefix("file:///android_asset/"))
                }
                else -> {
                    // If the URL is neither a network URL, nor an asset URL, it might be a file path
                    // In that case, try to parse it as a URI
                    val uri = Uri.parse(url)
                    // A URI that is not a local file throws IOException, which the catch below
                    // turns into the same Failure as other I/O errors.
                    if (!Util.isLocalFileUri(uri)) {
                        throw IOException("Unable to categorize uri scheme")
                    }
                    runIfActive {
                        // Falls back to the raw string when the parsed URI has no path.
                        FileInputStream(uri.path ?: url)
                    }
                }
            }

            // use closes the stream after readAllBytes, including when reading throws.
            stream.use { ins ->
                ThumbnailLoaderResult.Success(ins.readAllBytes())
            }
        } catch (e: IOException) {
            logger.error("Could not load thumbnail track", e)
            ThumbnailLoaderResult.Failure(
                SourceEvent.Warning(
                    SourceWarningCode.ThumbnailLoadingFailed,
                    "Could not load thumbnail track",
                ),
            )
        } catch (e: CancellationException) {
            // Cancellation is returned as a Failure with its own message rather than rethrown.
            logger.warn("Thumbnails download has been cancelled", e)
            ThumbnailLoaderResult.Failure(
                SourceEvent.Warning(
                    SourceWarningCode.ThumbnailLoadingFailed,
                    "Thumbnails download has been cancelled",
                ),
            )
        }
    }
}
