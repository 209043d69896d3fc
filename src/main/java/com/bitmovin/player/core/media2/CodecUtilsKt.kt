package com.bitmovin.player.core.media2

import android.util.Base64

/**
 * Returns the URL-safe, unpadded Base64 string of the contents
 * of this byte array, without line wraps.
 */
internal fun ByteArray.toBase64(): String =
    Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

/**
 * Parses this hex String into bytes.
 *
 * Returns an empty array if the length is odd.
 */
internal fun String.hexToBytes(): ByteArray =
    if (length % 2 != 0) {
        byteArrayOf()
    } else {
        ByteArray(length / 2).apply {
            for (i in 0 until length step 2) {
                // A non-hex character gives -1 from Character.digit, which corrupts the byte
                // silently instead of failing.
                this[i / 2] = (this@hexToBytes[i].hexDigit(16) shl 4)
                    .plus(this@hexToBytes[i + 1].hexDigit(16)).toByte()
            }
        }
    }

/**
 * Returns the numeric value of this character in the given radix, or -1 if it is not a digit.
 */
internal fun Char.hexDigit(radix: Int): Int = Character.digit(this, radix)

/**
 * If the receiver String has an odd length, add a leading zero.
 */
internal fun String.padHex(): String = if (length % 2 == 0) this else "0$this"
