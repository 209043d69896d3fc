/*
 * Helpers to read bytes from an ExoPlayer DataReader, narrow a Long to an Int with a fallback, and
 * join multi-valued header lists with commas.
 */
package com.bitmovin.player.core.datasource

import com.google.android.exoplayer2.upstream.DataReader
import java.util.Arrays

/**
 * If input ends early, the array still has length byteCount, and the bytes after the last one read
 * stay zero.
 */
internal fun DataReader.readExactly(byteCount: Int): ByteArray {
    val data = ByteArray(byteCount)
    var offset = 0
    while (offset < byteCount) {
        val read = read(data, offset, byteCount - offset)
        if (read == -1) {
            break
        }
        offset += read
    }
    return data
}

/**
 * Reads until -1 or 0 and grows the buffer by 2048 whenever it is full. Reading 2148 bytes grows
 * the buffer to 4096, then trims the result to 2148.
 */
internal fun DataReader.readToEnd(): ByteArray {
    var buffer = ByteArray(2048)
    var overallBytesRead = 0
    while (true) {
        val read = read(buffer, overallBytesRead, buffer.size - overallBytesRead)
        if (read == -1 || read == 0) {
            break
        }

        overallBytesRead += read
        buffer = buffer.maybeGrow(overallBytesRead)
    }

    return buffer.copyOf(newSize = overallBytesRead)
}

/**
 * Values outside the Int range, such as 3_000_000_000L, return the result of block().
 */
internal fun Long.toIntOrElse(block: () -> Int): Int {
    return when (this) {
        in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong() -> this.toInt()
        else -> block()
    }
}

// Grows the buffer by another chunk once it has been filled completely.
private fun ByteArray.maybeGrow(bytesRead: Int) =
    if (size == bytesRead) Arrays.copyOfRange(this, 0, size + 2048) else this

internal fun Map<String, List<String>>.joinHeaderValues(): Map<String, String> =
    map { entry -> entry.key to entry.value.joinToString(separator = ",") }.toMap()
