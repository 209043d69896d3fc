package com.bitmovin.player.core.exoplayer

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector

/**
 * A [MediaCodecSelector] that reorders the [MediaCodecInfo]s provided by [getDefaultDecoderInfos]:
 * software decoders will come first and hardware ones will be put at the end of the list.
 */
internal class DecoderInfoProvider(
    private val getDefaultDecoderInfos: (
        mimeType: String,
        secure: Boolean,
        tunneling: Boolean,
    ) -> List<MediaCodecInfo> = MediaCodecSelector.DEFAULT::getDecoderInfos,
) : MediaCodecSelector {

    /**
     * Keeps the relative order of the default list within each group, so the preferred software
     * decoder stays first; an empty input yields an empty list.
     */
    override fun getDecoderInfos(
        mimeType: String,
        secure: Boolean,
        tunneling: Boolean,
    ): List<MediaCodecInfo> {
        val decoderInfos = getDefaultDecoderInfos(mimeType, secure, tunneling)

        val hardwareAccelerated = mutableListOf<MediaCodecInfo>()
        val softwareAccelerated = mutableListOf<MediaCodecInfo>()

        for (decoderInfo in decoderInfos) {
            if (decoderInfo.hardwareAccelerated) {
                hardwareAccelerated.add(decoderInfo)
            } else {
                softwareAccelerated.add(decoderInfo)
            }
        }

        // Example: input [hw1, sw1, hw2, sw2] becomes [sw1, sw2, hw1, hw2].
        return softwareAccelerated + hardwareAccelerated
    }
}
