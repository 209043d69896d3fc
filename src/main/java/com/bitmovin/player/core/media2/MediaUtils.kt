/*
 * Gathers stateless helpers for converting and formatting times, small string and collection
 * tasks, guessing a subtitle MIME type from a URL suffix, and reading an offline source's stream
 * keys from its stored track states. The helpers do not depend on each other, and several are
 * JvmStatic so Java code can call them directly.
 */
package com.bitmovin.player.core.media2

import android.util.Pair

import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.offline2.OfflineSourceConfigFiles
import com.bitmovin.player.core.offline2.SourceTypes
import com.bitmovin.player.core.streamkey.DashStreamKey
import com.bitmovin.player.core.streamkey.HlsStreamKey
import com.bitmovin.player.core.streamkey.SmoothStreamKey
import com.bitmovin.player.core.trackstate.TrackStateStore
import com.google.android.exoplayer2.offline.StreamKey

import java.util.regex.Pattern

internal object MediaUtils {
    /**
     * @param time time in seconds
     * @return time in milliseconds
     */
    @JvmStatic
    fun toMillis(time: Double): Long {
        // Fractions of a millisecond are truncated toward zero, so 2.5 s becomes 2500 ms and
        // 0.0005 s becomes 0 ms.
        return (time * 1000.0).toLong()
    }

    @JvmStatic
    fun trimChar(string: String, c: Char): String {
        // Removes at most one c from each end, so trimChar("\"x\"", '"') gives x and "\"\"x" loses
        // only its first quote. The string must not be empty, because index 0 is read.
        val begin = if (string[0] == c) 1 else 0
        val end: String = if (string[string.length - 1] == c) {
            string.substring(begin, string.length - 1)
        } else {
            string.substring(begin)
        }
        return end
    }

    @JvmStatic
    fun <T, E> toPairList(map: Map<T, E>): List<Pair<T, E>> {
        // Copies entries in the map's iteration order into Android Pair objects, in a list
        // presized to the map's size.
        val list = ArrayList<Pair<T, E>>(map.size)
        for (entry in map.entries) {
            list.add(Pair.create(entry.key, entry.value))
        }
        return list
    }

    @JvmStatic
    fun equalsNullSafe(o1: Any?, o2: Any?): Boolean {
        // True when both are null; otherwise the result comes from o1's equals.
        return if (o1 == null) {
            o2 == null
        } else {
            o1 == o2
        }
    }

    @JvmStatic
    fun formatTime(milliseconds: Long): String {
        // Splits the input into hours, minutes, seconds and milliseconds by integer division. For
        // example, 3723450 ms gives 1 h, 2 min, 3 s and 450 ms.
        val temp = StringBuilder()
        val SECOND: Long = 1000
        val totalSeconds: Long = milliseconds / SECOND
        val millis: Long = milliseconds - totalSeconds * SECOND
        val MINUTE: Long = 60
        var totalMinutes: Long = totalSeconds / MINUTE
        val secs: Long = totalSeconds - totalMinutes * MINUTE
        val HOUR: Long = 60
        val totalHours: Long = totalMinutes / HOUR
        // The hour field appears only when it is nonzero, and the minutes are then reduced to
        // 0–59, so 3723450 ms is first formatted as 1:02:03.450.
        if (totalHours > 0) {
            val mins: Long = totalMinutes - totalHours * 60
            temp.append(totalHours).append(":")
            totalMinutes = mins
        }
        temp.append(String.format("%02d:%02d.%03d", totalMinutes, secs, millis))
        // Trailing zeros of the millisecond part are dropped, but at least one digit is kept after
        // the point. So 3723450 ms ends as 1:02:03.45, and 5000 ms goes from 00:05.000 to 00:05.0.
        var c: Int = temp.length - 1
        while (c > 0) {
            if (temp[c] == '0') {
                temp.deleteCharAt(c)
            } else if (temp[c] == '.') {
                temp.append(0)
                break
            } else {
                break
            }
            --c
        }
        return temp.toString()
    }

    @JvmStatic
    fun microsToSeconds(micros: Long): Double {
        return micros.toDouble() / 1000000.00
    }

    fun toSeconds(milliseconds: Long): Double {
        return milliseconds.toDouble() / 1000.0
    }

    fun getSubtitleMimeType(url: String?): String? {
        if (url == null) {
            return null
        }
        // Each extension must end the URL or sit just before a query string, and case is ignored.
        // The checks run vtt, then ssa, then ttml/xml, and the first match wins; for example,
        // subs.VTT?t=1 gives text/vtt.
        val vtt: Pattern = Pattern.compile("\\.vtt($|\\?.*$)", Pattern.CASE_INSENSITIVE)
        val ssa: Pattern = Pattern.compile("\\.ssa($|\\?.*$)", Pattern.CASE_INSENSITIVE)
        val ttmlXml: Pattern = Pattern.compile("\\.(ttml|xml)($|\\?.*$)", Pattern.CASE_INSENSITIVE)

        return when {
            vtt.matcher(url).find() -> "text/vtt"
            ssa.matcher(url).find() -> "text/x-ssa"
            ttmlXml.matcher(url).find() -> "application/ttml+xml"
            else -> null
        }
    }

    fun getOfflineStreamKeys(config: SourceConfig): List<StreamKey>? {
        // Only offline configs with stored track states yield keys; every other case returns null
        // rather than an empty list.
        if (config !is OfflineSourceConfig) {
            return null
        }
        if (!config.hasOfflineTrackStates()) {
            return null
        }
        // outputFile is an extension resolved inside OfflineSourceConfigFiles' scope. The store
        // reads the saved track states from that file, using the default source-type handlers.
        val store = TrackStateStore(with(OfflineSourceConfigFiles) { config.outputFile })
        val trackState = store.read(*SourceTypes.DEFAULT_HANDLERS)

        // Only the stream key serializers are kept (each holds the engine's StreamKey); all other
        // track states are dropped.
        return trackState.mapNotNull {
            when (val serializer = it.getSerializer()) {
                is DashStreamKey -> serializer.streamKey
                is HlsStreamKey -> serializer.streamKey
                is SmoothStreamKey -> serializer.streamKey
                else -> null
            }
        }
    }
}
