/*
 * Helpers for work that must stop once its coroutine scope is cancelled, and for draining an
 * InputStream into a byte array.
 */
package com.bitmovin.player.core.thumbnail3

import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(DefaultThumbnailLoader::class.java)

// Runs the block only while the scope has not been cancelled.
internal inline fun <R> CoroutineScope.runIfActive(block: () -> R): R {
    ensureActive()
    return block()
}

/**
 * Copies the stream in chunks of bufferSize until read returns -1 at end of stream; a 2500-byte
 * stream with the default size may arrive as 1024, 1024 and 452 bytes. bufferSize must be above
 * zero, because a zero-length read returns 0 and the loop never ends.
 */
internal fun InputStream.readAllBytes(bufferSize: Int = 1024) =
    ByteArrayOutputStream().use { output ->
        val buffer = ByteArray(bufferSize)

        while (true) {
            val bytesRead = read(buffer)
            if (bytesRead == -1) break

            output.write(buffer, 0, bytesRead)
        }

        output.toByteArray()
    }
