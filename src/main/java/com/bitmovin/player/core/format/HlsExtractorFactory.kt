/*
 * Chooses the extractor for each HLS media chunk, either by delegating to the engine's
 * DefaultHlsExtractorFactory or by its own sniffing, then applies mp4Flags when the chosen
 * extractor is a FragmentedMp4Extractor. Sniffing collects file types inferred from the format's
 * MIME type, the response headers and the URI plus the engine's default order, tries them one by
 * one and falls back to a cached extractor. Private engine members are reached by reflection
 * through engine(), so a member missing under the given name makes the call throw.
 */
package com.bitmovin.player.core.format

import android.net.Uri
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.source.hls.BundledHlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.FileTypes
import com.google.android.exoplayer2.util.TimestampAdjuster

internal class HlsExtractorFactory(
    private val mp4Flags: Int,
    private val sniffEnabled: Boolean,
) : com.google.android.exoplayer2.source.hls.HlsExtractorFactory {
    // DefaultHlsExtractorFactory is final in 2.19.1: it is held, and its private helpers are
    // reached through engine() below.
    private val factory = DefaultHlsExtractorFactory()

    override fun createExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String, List<String>>,
        sniffingExtractorInput: ExtractorInput,
        playerId: PlayerId,
    ): BundledHlsMediaChunkExtractor {
        // sniffEnabled selects the local sniffing path; otherwise the engine factory decides and
        // also receives playerId, which sniff does not take.
        val result = if (sniffEnabled) {
            sniff(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput)
        } else {
            factory.createExtractor(
                uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput, playerId,
            )
        }
        // Reads the private extractor field of the bundled result to learn which extractor was
        // chosen.
        val extractor = engine(result, "extractor")
        // Only extractors of type FragmentedMp4Extractor get mp4Flags; every other result passes
        // through untouched. Both paths build the result from this format and adjuster.
        return if (extractor is FragmentedMp4Extractor) {
            BundledHlsMediaChunkExtractor(FormatFlags.applyFlags(extractor, mp4Flags), format, timestampAdjuster)
        } else {
            result
        }
    }

    fun sniff(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String, List<String>>,
        extractorInput: ExtractorInput,
    ): BundledHlsMediaChunkExtractor {
        val formatExtractorType = FileTypes.inferFileTypeFromMimeType(format.sampleMimeType)
        val headerExtractorType = FileTypes.inferFileTypeFromResponseHeaders(responseHeaders)
        val uriExtractorType = FileTypes.inferFileTypeFromUri(uri)
        val extractorByPriority = mutableListOf<Int>()

        addExtractorType(extractorByPriority, formatExtractorType)
        addExtractorType(extractorByPriority, headerExtractorType)
        addExtractorType(extractorByPriority, uriExtractorType)

        (engine(null, "DEFAULT_EXTRACTOR_ORDER") as IntArray).forEach { addExtractorType(extractorByPriority, it) }

        // Sorting by numeric value replaces the order in which types were collected; for example
        // collected types 2, 11, 8 are tried as 11, 8, 2.
        val supportedExtractorTypes = extractorByPriority
            .distinct()
            .sortedDescending()

        // -1 marks a type that could not be inferred; 11 is the fallback type
        val cachedExtractorType = when {
            // Priority here is format, then URI, then headers, unlike the order used to fill the
            // list.
            formatExtractorType != -1 -> formatExtractorType
            uriExtractorType != -1 -> uriExtractorType
            headerExtractorType != -1 -> headerExtractorType
            else -> 11
        }

        // Holds the extractor built for cachedExtractorType when its sniff fails; it becomes the
        // result if no sniff succeeds.
        var cachedMediaExtractor: Extractor? = null
        // Moves the peek position back to the read position before the first sniff.
        extractorInput.resetPeekPosition()
        supportedExtractorTypes
            .forEach { extractorType ->
                val mediaExtractor = Assertions.checkNotNull(
                    engine(factory, "createExtractorByFileType", extractorType, format, muxedCaptionFormats, timestampAdjuster) as Extractor?,
                )
                // A null target resolves to DefaultHlsExtractorFactory; the first extractor whose
                // sniff returns true ends sniff at once.
                if (engine(null, "sniffQuietly", mediaExtractor, extractorInput) as Boolean) {
                    return BundledHlsMediaChunkExtractor(mediaExtractor, format, timestampAdjuster)
                } else if (extractorType == cachedExtractorType) {
                    cachedMediaExtractor = mediaExtractor
                }
            }

        // Throws when no sniff succeeded and cachedExtractorType was never among the tried types.
        return BundledHlsMediaChunkExtractor(
            Assertions.checkNotNull(cachedMediaExtractor),
            format,
            timestampAdjuster,
        )
    }

    private fun addExtractorType(list: MutableList<Int>, extractorType: Int) {
        engine(null, "addFileTypeIfValidAndNotPresent", extractorType, list)
    }

    /**
     * Reads a field (no arguments) or calls a method of the engine's HLS extractor classes, which
     * 2.19.1 keeps private or package-private.
     */
    private fun engine(target: Any?, name: String, vararg args: Any?): Any? {
        // With a null target a member of DefaultHlsExtractorFactory is used; otherwise only
        // members declared on the target's runtime class are searched, not its superclasses.
        val type = target?.javaClass ?: DefaultHlsExtractorFactory::class.java
        // No arguments means a field read, so a method without parameters cannot be called here.
        if (args.isEmpty()) {
            return type.getDeclaredField(name).apply { isAccessible = true }.get(target)
        }
        // Matches on name and argument count only, taking the first such method; first throws
        // NoSuchElementException if none exists.
        val method = type.declaredMethods.first { it.name == name && it.parameterTypes.size == args.size }
        method.isAccessible = true
        return try {
            method.invoke(target, *args)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            // Unwraps the reflection wrapper so callers see the engine method's own exception.
            throw e.cause ?: e
        }
    }
}
