package com.bitmovin.player.core.format

import android.net.Uri
import com.google.android.exoplayer2.n1_2
import d5.p1_2
import i7.t0_2
import k5.k_2
import k5.l_2

internal class HlsExtractorFactory(
    private val mp4Flags: Int,
    private val sniffEnabled: Boolean,
) : o6.d_2() {

    override fun a(
        uri: Uri,
        format: n1_2,
        muxedCaptionFormats: List<n1_2>?,
        timestampAdjuster: t0_2,
        responseHeaders: Map<String, List<String>>,
        sniffingExtractorInput: l_2,
        playerId: p1_2,
    ): o6.b_2 {
        // Either path yields a result whose extractor may still get the mp4 flags below.
        val result = if (sniffEnabled) {
            sniff(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput)
        } else {
            super.a(
                uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput, playerId,
            )
        }
        val extractor = result.a
        // Only extractors of type s5.g_2 get mp4Flags; every other result passes through
        // untouched.
        return if (extractor is s5.g_2) {
            o6.b_2(extractor.applyFlags(mp4Flags), result.b, result.c)
        } else {
            result
        }
    }

    fun sniff(
        uri: Uri,
        format: n1_2,
        muxedCaptionFormats: List<n1_2>?,
        timestampAdjuster: t0_2,
        responseHeaders: Map<String, List<String>>,
        extractorInput: l_2,
    ): o6.b_2 {
        // Each hint returns -1 when nothing can be inferred from it.
        val formatExtractorType = i7.p_2.a(format.l)
        val headerExtractorType = i7.p_2.b(responseHeaders)
        val uriExtractorType = i7.p_2.c(uri)
        val extractorByPriority = mutableListOf<Int>()

        // The format, header and uri hints go in first, then the default types on line 108; the
        // list is deduplicated and sorted descending afterwards, so insertion order does not
        // survive.
        addExtractorType(extractorByPriority, formatExtractorType)
        addExtractorType(extractorByPriority, headerExtractorType)
        addExtractorType(extractorByPriority, uriExtractorType)

        o6.d_2.d.forEach { addExtractorType(extractorByPriority, it) }

        val supportedExtractorTypes = extractorByPriority
            .distinct()
            .sortedDescending()

        // -1 marks a type that could not be inferred; 11 is the fallback type
        val cachedExtractorType = when {
            formatExtractorType != -1 -> formatExtractorType
            uriExtractorType != -1 -> uriExtractorType
            headerExtractorType != -1 -> headerExtractorType
            else -> 11
        }

        var cachedMediaExtractor: k_2? = null
        // Resets the read position so every candidate sniffs from the start of the input.
        extractorInput.m()
        supportedExtractorTypes
            .forEach { extractorType ->
                val mediaExtractor = i7.a_2.e(d(extractorType, format, muxedCaptionFormats, timestampAdjuster))
                // The first extractor that accepts the input wins and returns at once.
                if (o6.d_2.h(mediaExtractor, extractorInput)) {
                    return o6.b_2(mediaExtractor, format, timestampAdjuster)
                } else if (extractorType == cachedExtractorType) {
                    cachedMediaExtractor = mediaExtractor
                }
            }

        // If no candidate accepted the input, the cached fallback is returned; e() is applied to
        // it even when it is still null.
        return o6.b_2(
            i7.a_2.e(cachedMediaExtractor),
            format,
            timestampAdjuster,
        )
    }

    private fun addExtractorType(list: MutableList<Int>, extractorType: Int) {
        o6.d_2.b(extractorType, list)
    }
}
