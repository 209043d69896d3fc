/*
 * Hands out one SimpleCache per absolute folder, creating a new one with a no-op evictor whenever
 * the folder is not locked by an existing SimpleCache instance.
 */
package com.bitmovin.player.core.offline3

import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

internal object SimpleCacheProvider {

    private val sharedCaches = hashMapOf<File, SimpleCache>()

    @Synchronized
    fun getCache(file: File): SimpleCache {
        if (!SimpleCache.isCacheFolderLocked(file)) {
            sharedCaches[file.absoluteFile] = SimpleCache(file, NoOpCacheEvictor())
        }
        return sharedCaches[file.absoluteFile]!!
    }
}
